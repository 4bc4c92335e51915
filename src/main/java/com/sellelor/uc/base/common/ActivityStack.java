package com.sellelor.uc.base.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens in the order they were opened (the last is on top): each activity adds itself when created
 * and removes itself when destroyed; the code closes groups of them through here (on sign-out, back to the main
 * screen, after a selection).
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    /** The context used when no screen is open. */
    private Context context;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The open screens, bottom first (a copy). */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    public List<Activity> getActivityList() {
        return getActivities();
    }

    /** The screen on top, null when none is open. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** The screen on top, else the context set with {@link #setContext}. */
    public Context getTopContext() {
        Activity top = getTopActivity();
        return top != null ? top : context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Closes the screen, if the context is one. */
    public void finishActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            removeActivity(activity);
            activity.finish();
        }
    }

    /**
     * Closes every open screen. With removeNow the stack is emptied at once; else each screen leaves it when it is
     * destroyed.
     */
    public void finishAll(boolean removeNow) {
        for (Activity activity : getActivities()) {
            if (removeNow) {
                removeActivity(activity);
            }
            activity.finish();
        }
    }

    public void finishAllActivities(boolean removeNow) {
        finishAll(removeNow);
    }

    /** Closes every open screen of the given classes. */
    @SuppressWarnings("rawtypes")
    public void finishActivities(List<? extends Class> classes) {
        for (Activity activity : getActivities()) {
            if (classes.contains(activity.getClass())) {
                finishActivity(activity);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public void registerActivities(List<? extends Class> classes) {
        finishActivities(classes);
    }

    public void finishActivitiesOf(Class<?> activityClass) {
        List<Class<?>> classes = new ArrayList<>(1);
        classes.add(activityClass);
        finishActivities(classes);
    }

    /** Closes the screens opened above the topmost screen of the given class. */
    public void finishActivitiesAbove(Class<?> activityClass) {
        List<Activity> open = getActivities();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (activity.getClass() == activityClass) {
                return;
            }
            finishActivity(activity);
        }
    }

    /** Closes every screen above the first one opened, the main screen. */
    public void backToMain(Context context) {
        List<Activity> open = getActivities();
        for (int i = open.size() - 1; i > 0; i--) {
            finishActivity(open.get(i));
        }
    }
}
