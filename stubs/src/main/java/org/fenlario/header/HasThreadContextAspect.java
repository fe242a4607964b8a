package org.fenlario.header;

/**
 * Stand-in for the platform's aspect that captures a callback's thread context when it is built
 * (the host program is not part of this plugin); the stand-in keeps no context.
 */
public class HasThreadContextAspect {
    private static final HasThreadContextAspect INSTANCE = new HasThreadContextAspect();

    public static HasThreadContextAspect aspectOf() {
        return INSTANCE;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object target) {
    }
}
