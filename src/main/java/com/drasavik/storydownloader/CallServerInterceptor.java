/*
 * Runs the last step of an HTTP interceptor chain: it writes the request through the chain's
 * exchange, sends any body, reads the response headers and attaches the response body. It handles
 * an Expect: 100-continue handshake, duplex bodies that keep streaming after the headers, an
 * interim 100 response, WebSocket upgrades and Connection: close. If sending fails on an exchange
 * that can retry, the error is held back and the response is still read; if reading then fails as
 * well, the held send error is thrown with the read error suppressed. Checked IOExceptions leave
 * through sneakyThrow without being declared.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.net.ProtocolException;

import kotlin.ExceptionsKt;

public final class CallServerInterceptor implements Interceptor {


    /**
     * When this is true, a 101 response is returned with its body stripped instead of having a
     * response body opened.
     */
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final Response2 intercept(Chain chain) {
        try {
            Exchange exchange = chain.exchange;
            NullChecks.checkNotNull(exchange);
            ExchangeCodec exchangeCodec = exchange.codec;
            ActivityViewHelper eventListener = exchange.eventListener;
            Call call = exchange.call;
            Request request = chain.request;
            RequestBodies requestBodies = request.body;
            long currentTimeMillis = System.currentTimeMillis();
            // This stays true until response headers have been read; the 100-continue path clears
            // it early.
            boolean invokeStartEvent = true;
            IOException sendRequestException = null;
            ResponseBuilder responseBuilder = null;
            try {
                try {
                    eventListener.getClass();
                    NullChecks.checkParameterNotNull(call, "call");
                    exchangeCodec.writeRequestHeaders(request);
                } catch (IOException e) {
                    eventListener.getClass();
                    NullChecks.checkParameterNotNull(call, "call");
                    exchange.trackFailure(e);
                    throw e;
                }
                // No body is sent when the method does not permit one or when the body is null;
                // messageDone is then told that the request side is finished.
                if (!ExceptionUtils.permitsRequestBody(request.method) || requestBodies == null) {
                    call.messageDone(exchange, true, false, null);
                } else {
                    // With Expect: 100-continue, the headers are flushed and the response headers
                    // are read before any body is written. A null builder from that read means the
                    // body should still be sent.
                    if (StringUtils.equalsIgnoreCase("100-continue", request.headers.get("Expect"))) {
                        try {
                            exchangeCodec.flushRequest();
                        } catch (IOException e) {
                            eventListener.getClass();
                            NullChecks.checkParameterNotNull(call, "call");
                            exchange.trackFailure(e);
                            throw e;
                        }
                        responseBuilder = exchange.readResponseHeaders(true);
                        eventListener.getClass();
                        NullChecks.checkParameterNotNull(call, "call");
                        invokeStartEvent = false;
                    }
                    if (responseBuilder == null) {
                        // A duplex body is written to a sink that is left open, so the body can
                        // keep streaming while the response is read. Any other body is written in
                        // full and its sink is closed.
                        if (requestBodies.isDuplex()) {
                            try {
                                exchangeCodec.flushRequest();
                            } catch (IOException e) {
                                eventListener.getClass();
                                NullChecks.checkParameterNotNull(call, "call");
                                exchange.trackFailure(e);
                                throw e;
                            }
                            requestBodies.writeTo(ListHelper.buffer(exchange.createRequestBody(request, true)));
                        } else {
                            StreamSource bufferedBody = ListHelper.buffer(exchange.createRequestBody(request, false));
                            requestBodies.writeTo(bufferedBody);
                            bufferedBody.close();
                        }
                    } else {
                        // The server answered before the body was sent, so the body is skipped and
                        // the request side is marked done.
                        call.messageDone(exchange, true, false, null);
                        // a connection that is not multiplexed takes no further exchanges
                        if (exchange.connection().multiplexedConnection == null) {
                            exchangeCodec.connection().noNewExchanges();
                        }
                    }
                }
                // finishRequest is skipped for a duplex body, because that request stays open.
                if (requestBodies == null || !requestBodies.isDuplex()) {
                    try {
                        exchangeCodec.finishRequest();
                    } catch (IOException e) {
                        exchange.trackFailure(e);
                        throw e;
                    }
                }
            } catch (IOException e) {
                // RecoverableException and any failure on an exchange that cannot retry propagate
                // at once. Other send failures are kept so the server's response can still be
                // read.
                if (e instanceof RecoverableException) {
                    throw e;
                }
                if (!exchange.canRetry) {
                    throw e;
                }
                sendRequestException = e;
            }
            try {
                // Headers that were already read during the 100-continue handshake are reused and
                // not read again.
                if (responseBuilder == null) {
                    ResponseBuilder readBuilder = exchange.readResponseHeaders(false);
                    NullChecks.checkNotNull(readBuilder);
                    responseBuilder = readBuilder;
                    if (invokeStartEvent) {
                        eventListener.getClass();
                        NullChecks.checkParameterNotNull(call, "call");
                        invokeStartEvent = false;
                    }
                }
                responseBuilder.request = request;
                responseBuilder.protocol = exchange.connection().protocol;
                responseBuilder.sentRequestAtMillis = currentTimeMillis;
                responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                Response2 headerResponse = responseBuilder.build();
                int code = headerResponse.code;
                // An interim 100 is replaced by the next header read; for example, a 100 followed
                // by a 200 yields the 200 with the same timestamps filled in.
                if (code == 100) {
                    ResponseBuilder continueBuilder = exchange.readResponseHeaders(false);
                    NullChecks.checkNotNull(continueBuilder);
                    if (invokeStartEvent) {
                        eventListener.getClass();
                        NullChecks.checkParameterNotNull(call, "call");
                    }
                    continueBuilder.request = request;
                    continueBuilder.protocol = exchange.connection().protocol;
                    continueBuilder.sentRequestAtMillis = currentTimeMillis;
                    continueBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                    headerResponse = continueBuilder.build();
                    code = headerResponse.code;
                }
                eventListener.getClass();
                NullChecks.checkParameterNotNull(call, "call");
                Response2 response;
                // A WebSocket upgrade (101) keeps no body. Every other response gets the body
                // opened by the exchange.
                if (this.forWebSocket && code == 101) {
                    response = NullChecks.stripBody(headerResponse);
                } else {
                    ResponseBuilder bodyBuilder = new ResponseBuilder(headerResponse);
                    bodyBuilder.body = exchange.openResponseBody(headerResponse);
                    response = bodyBuilder.build();
                }
                ServerAppListResponse body = response.body;
                // Connection: close on either the request or the response stops further exchanges
                // on this connection.
                if (StringUtils.equalsIgnoreCase("close", response.request.headers.get("Connection")) || StringUtils.equalsIgnoreCase("close", Response2.header(response, "Connection"))) {
                    exchangeCodec.connection().noNewExchanges();
                }
                // A 204 or 205 must not announce a body; for example, a 204 with Content-Length 12
                // throws "HTTP 204 had non-zero Content-Length: 12".
                if ((code == 204 || code == 205) && body.contentLength() > 0L) {
                    throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + body.contentLength());
                }
                return response;
            } catch (IOException e) {
                // The earlier send failure takes precedence, and the read failure is attached to
                // it as suppressed.
                if (sendRequestException != null) {
                    ExceptionsKt.addSuppressed(sendRequestException, e);
                    throw sendRequestException;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // Every throwable, checked ones included, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are not checked at run time, so the original throwable leaves as it is.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
