package com.eldevex.common_ui.mvvm;

import app.task.ObservableTask;

public class UseCaseBinding {
    private final ObservableTask node;
    private final UseCaseSubscriber binding;

    private UseCaseBinding(ObservableTask node, UseCaseSubscriber binding) {
        this.node = node;
        this.binding = binding;
    }

    static UseCaseBinding from(ObservableTask node, UseCaseSubscriber binding) {
        return new UseCaseBinding(node, binding);
    }

    public ObservableTask getNode() {
        return node;
    }

    public UseCaseSubscriber getBinding() {
        return binding;
    }
}
