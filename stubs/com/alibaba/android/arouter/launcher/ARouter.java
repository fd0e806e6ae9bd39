// Stand-in for arouter-api's ARouter: loads the route tables arouter-compiler generated for module "app",
// starts routed activities, creates routed fragments, hands out routed providers (one instance each, initialised
// once) and runs the $$ARouter$$Autowired injectors.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final ARouter INSTANCE = new ARouter();
    private static Context sContext;
    private static final Map<String, Class<? extends IRouteGroup>> sGroups = new HashMap<>();
    private static final Map<String, RouteMeta> sRoutes = new HashMap<>();
    private static final Map<String, RouteMeta> sProviderRoutes = new HashMap<>();
    private static final Map<Class<?>, IProvider> sProviders = new HashMap<>();

    private ARouter() {
    }

    public static synchronized void init(Application application) {
        sContext = application;
        try {
            ((IRouteRoot) Class.forName(ROUTES + "Root$$app").getConstructor().newInstance()).loadInto(sGroups);
            ((IProviderGroup) Class.forName(ROUTES + "Providers$$app").getConstructor().newInstance()).loadInto(sProviderRoutes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(TAG + "route tables not found", e);
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            try {
                ((ISyringe) Class.forName(c.getName() + "$$ARouter$$Autowired").getConstructor().newInstance()).inject(target);
            } catch (ClassNotFoundException e) {
                // no @Autowired field in this class
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(TAG + "inject failed for " + c.getName(), e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        RouteMeta meta = sProviderRoutes.get(service.getName());
        return meta == null ? null : (T) provider(meta.getDestination());
    }

    private static synchronized IProvider provider(Class<?> type) {
        IProvider provider = sProviders.get(type);
        if (provider == null) {
            try {
                provider = (IProvider) type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(TAG + "cannot create provider " + type.getName(), e);
            }
            provider.init(sContext);
            sProviders.put(type, provider);
        }
        return provider;
    }

    private static synchronized RouteMeta route(String path) {
        RouteMeta meta = sRoutes.get(path);
        if (meta == null && path != null && path.startsWith("/") && path.indexOf('/', 1) > 0) {
            Class<? extends IRouteGroup> group = sGroups.remove(path.substring(1, path.indexOf('/', 1)));
            if (group != null) {
                try {
                    group.getConstructor().newInstance().loadInto(sRoutes);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(TAG + "cannot load route group of " + path, e);
                }
                meta = sRoutes.get(path);
            }
        }
        return meta;
    }

    public Object navigation(Context context, Postcard postcard, int requestCode) {
        RouteMeta meta = route(postcard.getPath());
        if (meta == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        Context from = context == null ? sContext : context;
        switch (meta.getType()) {
            case ACTIVITY:
                Intent intent = new Intent(from, meta.getDestination()).putExtras(postcard.getExtras());
                if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Runnable start = () -> {
                    if (requestCode >= 0 && from instanceof Activity) ((Activity) from).startActivityForResult(intent, requestCode);
                    else from.startActivity(intent);
                };
                if (Looper.myLooper() == Looper.getMainLooper()) start.run();
                else new Handler(Looper.getMainLooper()).post(start);
                return null;
            case PROVIDER:
                return provider(meta.getDestination());
            case FRAGMENT:
                try {
                    Object fragment = meta.getDestination().getConstructor().newInstance();
                    if (fragment instanceof androidx.fragment.app.Fragment) ((androidx.fragment.app.Fragment) fragment).setArguments(postcard.getExtras());
                    return fragment;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(TAG + "cannot create fragment " + meta.getDestination().getName(), e);
                }
            default:
                return null;
        }
    }
}
