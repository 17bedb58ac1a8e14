package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for ARouter's launcher. The served arouter-api finds its route tables by scanning dex
 * files, which cannot run here; this one loads the generated tables by name instead: the group of a
 * path is its first segment, and its routes come from
 * {@code com.alibaba.android.arouter.routes.ARouter$$Group$$<group>} (an IRouteGroup), loaded on
 * the first use of the group. Injection runs the target's {@code <Target>$$ARouter$$Autowired}.
 */
public final class ARouter {
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String SUFFIX_AUTOWIRED = "$$ARouter$$Autowired";

    private static final ARouter INSTANCE = new ARouter();

    private static Context appContext;

    private final Map<String, RouteMeta> atlas = new HashMap<>();
    private final Set<String> loadedGroups = new HashSet<>();
    private final Map<String, ISyringe> syringes = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    private ARouter() {
        // The stand-in's own JSON service: the committed injectors fetch it but call no member.
        services.put(SerializationService.class, new SerializationService() { });
    }

    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    /**
     * Returns the instance even before init has run, while ARouter's getInstance throws until init
     * has been called.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a Postcard for any path here, while ARouter's build throws for an empty path.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The service registered for the given interface, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        synchronized (services) {
            return (T) services.get(service);
        }
    }

    /** Runs the generated injector of the target's class, if it has one. */
    public void inject(Object target) {
        String name = target.getClass().getName();
        ISyringe syringe;
        synchronized (syringes) {
            if (!syringes.containsKey(name)) {
                try {
                    // Reflection failures other than a missing class throw here, while ARouter's
                    // autowiring catches every failure and skips that class from then on.
                    syringes.put(name, (ISyringe) Class.forName(name + SUFFIX_AUTOWIRED).getConstructor().newInstance());
                } catch (ClassNotFoundException e) {
                    syringes.put(name, null);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create the injector of " + name, e);
                }
            }
            syringe = syringes.get(name);
        }
        if (syringe != null) {
            syringe.inject(target);
        }
    }

    /**
     * Starts the activity of an activity route (a new task when the context is not an Activity),
     * or returns a new instance of a fragment route with the extras as its arguments. An unknown
     * path starts nothing and returns null.
     */
    public Object navigation(Context context, Postcard postcard) {
        RouteMeta meta = find(postcard.getPath());
        if (meta == null) {
            return null;
        }
        Context from = context == null ? appContext : context;
        if (meta.getType() == RouteType.ACTIVITY) {
            // Runs no interceptors and starts the activity on the calling thread, while ARouter
            // passes activity routes through any registered interceptors and starts them on the
            // main thread.
            Intent intent = new Intent(from, meta.getDestination());
            intent.putExtras(postcard.getExtras());
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
            return null;
        }
        if (meta.getType() == RouteType.FRAGMENT) {
            try {
                Object instance = meta.getDestination().getConstructor().newInstance();
                if (instance instanceof Fragment) {
                    ((Fragment) instance).setArguments(postcard.getExtras());
                }
                return instance;
            } catch (ReflectiveOperationException e) {
                // ARouter logs a failed fragment creation and returns null instead of throwing.
                throw new RuntimeException("Cannot create the fragment of " + postcard.getPath(), e);
            }
        }
        // A provider route gives null here, while ARouter returns the route's provider instance.
        return null;
    }

    private RouteMeta find(String path) {
        if (path == null || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            return null;
        }
        String group = path.substring(1, path.indexOf('/', 1));
        synchronized (atlas) {
            if (loadedGroups.add(group)) {
                try {
                    IRouteGroup routes = (IRouteGroup) Class.forName(ROUTES_PACKAGE + ".ARouter$$Group$$" + group).getConstructor().newInstance();
                    routes.loadInto(atlas);
                } catch (ClassNotFoundException e) {
                    // No table for this group: its paths stay unknown.
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot load the routes of group " + group, e);
                }
            }
            return atlas.get(path);
        }
    }
}
