package org.fenlario.zwatch.namespace;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.springframework.beans.factory.InitializingBean;

/**
 * Stand-in for the monitoring host's namespace (the host program is not part of this plugin).
 * When the host loads a namespace it runs the static @StaticInit methods of its class.
 */
public abstract class AbstractNamespace implements InitializingBean {
    protected AbstractNamespace() {
    }

    protected AbstractNamespace(DatabaseDriver driver) {
    }

    protected abstract String getSubNamespaceName();

    public abstract List<EventFamily> getEvents();

    public abstract String getResourceType();

    public abstract String getIdentityLabelName();

    public abstract List<Metric> getMetrics();

    public String getName() {
        return "Fenlario/" + getSubNamespaceName();
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(StaticInit.class) && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                method.invoke(null);
            }
        }
    }
}
