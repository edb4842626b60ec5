package com.eldevex.goorder.domain.model.other.callback;

// the user's role, permissions or driver profile changed (published by the sync, MainActivity redraws its tabs)
public class UserRoleChangedEvent extends Event<Void> {
}
