/*
 * The factory can only be built through create, which passes a new Clock and StageFactory.create()
 * to Observer.
 */
package com.zalviria.sdk;

public class ComponentFactory extends Observer {
    public static ComponentFactory create(){
        return new ComponentFactory(new Clock(), StageFactory.create());
    }

    private ComponentFactory(Clock dependency1, Stage dependency2) {
        super(dependency1, dependency2);
    }
}
