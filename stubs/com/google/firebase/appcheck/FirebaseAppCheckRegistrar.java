/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): registers
 * FirebaseAppCheck with the Firebase app, as the library's manifest entry does
 * (ComponentDiscoveryService's meta-data in AndroidManifest.xml).
 */
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public final class FirebaseAppCheckRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseAppCheck.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(c -> new FirebaseAppCheck.Default(c.get(FirebaseApp.class)))
                .build());
    }
}
