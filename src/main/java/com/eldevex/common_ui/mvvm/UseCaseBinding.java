/*
 * Pairs an ObservableTask with a UseCaseSubscriber in two final fields. Instances come only from
 * the package-private factory from, because the constructor is private.
 */
package com.eldevex.common_ui.mvvm;

import app.task.ObservableTask;

public class UseCaseBinding {
    private final ObservableTask useCase;
    private final UseCaseSubscriber subscriber;

    private UseCaseBinding(ObservableTask useCase, UseCaseSubscriber subscriber) {
        this.useCase = useCase;
        this.subscriber = subscriber;
    }

    static UseCaseBinding from(ObservableTask useCase, UseCaseSubscriber subscriber) {
        return new UseCaseBinding(useCase, subscriber);
    }

    public ObservableTask getUseCase() {
        return useCase;
    }

    public UseCaseSubscriber getSubscriber() {
        return subscriber;
    }
}
