/*
 * Passes the arity, the number of parameters the lambda takes, straight to Lambda.
 */
package com.drasavik.storydownloader;

import kotlin.jvm.internal.Lambda;

/**
 * kotlin's Lambda under the name the OkHttp HTTP/2 copies extend.
 */
public abstract class KotlinLambda extends Lambda {
    public KotlinLambda(int arity) {
        super(arity);
    }
}
