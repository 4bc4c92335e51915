package arouterregister;

import com.alibaba.android.arouter.core.LogisticsCenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Does for this build what ARouter's register plugin (arouter-register) does for an APK. The plugin can't run
 * here: it rewrites LogisticsCenter.loadRouterMap at APK build time so that it calls register(className) for every
 * route table arouter-compiler made (com.alibaba.android.arouter.routes.ARouter$$Root$$*, ARouter$$Interceptors$$*,
 * ARouter$$Providers$$*). Without that, LogisticsCenter.init looks for those classes in the APK's dex files, which
 * a JVM host does not have. This Robolectric shadow gives loadRouterMap the same body: it finds the route tables on
 * the class path and hands each to LogisticsCenter's own register(className), which also marks the map as loaded
 * by the plugin, so init skips the dex scan.
 */
@Implements(LogisticsCenter.class)
public class ShadowLogisticsCenter {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";
    private static final String[] TABLES = {"ARouter$$Root$$", "ARouter$$Interceptors$$", "ARouter$$Providers$$"};

    @Implementation
    protected static void loadRouterMap() throws Exception {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String name : routeTables()) {
            register.invoke(null, name);
        }
    }

    private static TreeSet<String> routeTables() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> dirs = LogisticsCenter.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).list();
                if (files != null) {
                    for (String f : files) {
                        add(names, f);
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(ROUTES + "/") && entry.indexOf('/', ROUTES.length() + 1) < 0) {
                            add(names, entry.substring(ROUTES.length() + 1));
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void add(TreeSet<String> names, String file) {
        if (!file.endsWith(".class")) {
            return;
        }
        String simple = file.substring(0, file.length() - ".class".length());
        for (String table : TABLES) {
            if (simple.startsWith(table)) {
                names.add(ROUTES.replace('/', '.') + "." + simple);
            }
        }
    }
}
