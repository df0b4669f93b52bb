package com.android.sns.sdk.remote.plugs.ad.proxy.mi;

import com.android.sns.sdk.base.manager.ContextManager;
import com.android.sns.sdk.base.ref.ReflectHelper;
import com.android.sns.sdk.o00OoOoO;
import com.android.sns.sdk.oOOO0oo;
import com.android.sns.sdk.oooooo00;

/**
 * 平台为mi，AD提供商为mi的插件信息实现。
 *
 */
public class MiPluginInformation implements oOOO0oo
{

    private int version = 1;

    public static final MiPluginInformation getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is built when InstanceHolder is first loaded, on the first getInstance call. JVM
     * class initialization makes that creation thread-safe.
     */
    public static class InstanceHolder {
        private static volatile MiPluginInformation INSTANCE = new MiPluginInformation();

        private InstanceHolder() {
        }

        public static MiPluginInformation getInstance() {
            return INSTANCE;
        }
    }

    private MiPluginInformation()
    {
    }

    @Override
    public String channel()
    {
        return "mi";
    }

    @Override
    public String name()
    {
        // name, secret and version read three static fields of one class whose name is derived
        // from the application context. Only secret passes the field value through
        // oooooo00.oo00OOoO again.
        return (String) ReflectHelper.Static
            .getFieldObject(o00OoOoO.oo0oO0(ContextManager.getInstance().getApplicationContext())
                + oooooo00.oo00OOoO("LaJr0WnaQszkZcbd"), oooooo00.oo00OOoO("QTI="));
    }

    @Override
    public String secret()
    {
        return oooooo00.oo00OOoO((String) ReflectHelper.Static
            .getFieldObject(o00OoOoO.oo0oO0(ContextManager.getInstance().getApplicationContext())
                + oooooo00.oo00OOoO("LaJr0WnaQszkZcbd"), oooooo00.oo00OOoO("QTE=")));
    }

    @Override
    public String version()
    {
        return (String) ReflectHelper.Static
            .getFieldObject(o00OoOoO.oo0oO0(ContextManager.getInstance().getApplicationContext())
                + oooooo00.oo00OOoO("LaJr0WnaQszkZcbd"), oooooo00.oo00OOoO("QTM="));
    }

}
