package com.drasavik.storydownloader;

/**
 * kotlin's Lambda (ArityLambda) under the name the OkHttp HTTP/2 copies extend.
 */
public abstract class KotlinLambda extends ArityLambda {
    public KotlinLambda(int arity) {
        super(arity);
    }
}
