package com.syrabex.libbase.utils.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.utils.LanguageUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Questions about the open activities: which routes are open, what is on top, and layout
 * direction.
 */
public class ActivityUtil {

    private static final String WAREHOUSE = "com.alibaba.android.arouter.core.Warehouse";

    /**
     * @return the router path of the activity class, or null when no route names it
     */
    @SuppressWarnings("unchecked")
    public static String getRoutePath(Class<?> cls) {
        try {
            Class<?> warehouse = Class.forName(WAREHOUSE);
            Field routesField = warehouse.getDeclaredField("routes");
            routesField.setAccessible(true);
            Map<String, RouteMeta> routes = new HashMap<>((Map<String, RouteMeta>) routesField.get(null));
            Field groupsField = warehouse.getDeclaredField("groupsIndex");
            groupsField.setAccessible(true);
            Map<String, Class<? extends IRouteGroup>> groups = (Map<String, Class<? extends IRouteGroup>>) groupsField.get(null);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                group.getConstructor().newInstance().loadInto(routes);
            }
            for (RouteMeta meta : routes.values()) {
                if (meta.getDestination() == cls) {
                    return meta.getPath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String routePathOf(Activity activity) {
        if (activity instanceof BaseActivity) {
            return ((BaseActivity<?>) activity).routePath;
        }
        return activity == null ? null : getRoutePath(activity.getClass());
    }

    /**
     * @return whether an open activity is the one of the router path
     */
    public static boolean isContainActivity(String path) {
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            // a page that is finishing is on its way out (a new call opens its own page)
            if (!activity.isFinishing() && TextUtils.equals(path, routePathOf(activity))) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether the top activity is the one of the router path
     */
    public static boolean isTopActivityByTag(String path) {
        return TextUtils.equals(path, routePathOf(ActivityUtils.getTopActivity()));
    }

    /**
     * @return whether the top activity is a game page (its router path names a game)
     */
    public static boolean isInGamePage() {
        String path = routePathOf(ActivityUtils.getTopActivity());
        return path != null && path.toLowerCase(Locale.US).contains("game");
    }

    /**
     * @return whether the fragment manager holds a fragment under the tag
     */
    public static boolean isContainFragment(FragmentManager fragmentManager, String tag) {
        return fragmentManager != null && fragmentManager.findFragmentByTag(tag) != null;
    }

    /**
     * @return whether the app's process is in the foreground
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * @return whether the app's language reads left to right
     */
    public static boolean isLTR() {
        Locale locale = new Locale(LanguageUtil.getCurrentLanguage());
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_LTR;
    }

    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Moves the activity's task behind the others.
     */
    public static void hideActivity(Activity activity) {
        activity.moveTaskToBack(true);
    }

    /**
     * Keeps the screen on while the activity shows.
     */
    public static void keepScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
