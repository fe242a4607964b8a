package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Stand-in for the platform's async-backup aspect (the host program is not part of this plugin).
 * Each around advice runs the original body with the advised callback as args[0].
 */
public class AsyncBackupAspect {
    private static final AsyncBackupAspect INSTANCE = new AsyncBackupAspect();

    public static AsyncBackupAspect aspectOf() {
        return INSTANCE;
    }

    static Object proceed(Object target, AroundClosure closure) {
        try {
            return closure.run(new Object[]{target});
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(Object completion, AroundClosure closure) {
        proceed(completion, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(Object completion, AroundClosure closure) {
        proceed(completion, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(Object completion, AroundClosure closure) {
        proceed(completion, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(Object completion, AroundClosure closure) {
        proceed(completion, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(Object callback, AroundClosure closure) {
        proceed(callback, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(Object callback, AroundClosure closure) {
        proceed(callback, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(Object callback, AroundClosure closure) {
        proceed(callback, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(Object handler, AroundClosure closure) {
        proceed(handler, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(Object handler, AroundClosure closure) {
        proceed(handler, closure);
    }
}
