/*
 * A no-argument Kotlin function object that calls ImageActionHelper.showImageActions with both
 * flags false and a new ImageResultCallback, which launches any Intent it receives through this
 * activity's launcher.
 */
package com.obtefen.desla.mvvm.view.chat;

import imageaction.ImageActionHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowImageOptionsAction extends Lambda<Unit> implements Function0<Unit> {
    public final DatingChatroomActivity activity;

    public ShowImageOptionsAction(DatingChatroomActivity datingChatroomActivity) {
        super(0);
        this.activity = datingChatroomActivity;
    }

    @Override
    public Unit invoke() {
        ImageActionHelper.showImageActions(false, false, new ImageResultCallback(this.activity));
        return Unit.INSTANCE;
    }
}
