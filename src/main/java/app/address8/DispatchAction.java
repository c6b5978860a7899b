package app.address8;

import W2.c0_2;
import W2.m;

import addressbook.AddressBookViewModel;

import android.content.Context;

import app.account.ui.BackEventLambda;

import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quatetor.QuateTorState;

/**
 * One class serving two actions, chosen by variant; the Object fields are cast according to that
 * variant.
 */
public final class DispatchAction implements Function0 {

    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    public DispatchAction(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 expects view model, context and controller, in that order.
            case 0:
                AddressBookContentsKt.handleBackNavigation((AddressBookViewModel) this.first, (Context) this.second, (c0_2) this.third);
                return Unit.INSTANCE;
            // Any other variant expects scope, controller and state; the back event is launched
            // before w() is called on the controller.
            default:
                I_2 coroutineScope = (I_2) this.first;
                m navController = (m) this.second;
                QuateTorState quateTorState = (QuateTorState) this.third;
                h_2.b(coroutineScope, null, null, new BackEventLambda(quateTorState, null), 3);
                navController.w();
                return Unit.INSTANCE;
        }
    }
}
