package org.fenlario.core.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;

/**
 * Stand-in for the platform's async-safe aspect (the host program is not part of this plugin).
 * It runs the advised body; an exception becomes a failure of the first completion among the
 * join point's arguments, or else an error reply to the first message among them.
 */
public class AsyncSafeAspect {
    private static final AsyncSafeAspect INSTANCE = new AsyncSafeAspect();

    private CloudBus bus;

    public static AsyncSafeAspect aspectOf() {
        return INSTANCE;
    }

    public void setBus(CloudBus bus) {
        this.bus = bus;
    }

    public Object ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(AroundClosure closure, JoinPoint point) {
        try {
            return closure.run(new Object[]{point.getThis()});
        } catch (Throwable t) {
            ErrorCode err = t instanceof OperationFailureException ? ((OperationFailureException) t).getErrorCode()
                    : Platform.operr("unhandled exception: %s", t);
            for (Object arg : point.getArgs()) {
                if (arg instanceof Completion) {
                    ((Completion) arg).fail(err);
                    return null;
                } else if (arg instanceof ReturnValueCompletion) {
                    ((ReturnValueCompletion<?>) arg).fail(err);
                    return null;
                } else if (arg instanceof Message) {
                    MessageReply reply = new MessageReply();
                    reply.setError(err);
                    bus.reply((Message) arg, reply);
                    return null;
                }
            }
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }
}
