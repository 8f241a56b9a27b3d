package com.dorrerel.fitment;

import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.fitment.app.MyApp;
import com.dorrerel.fitment.common.cache.CityCache;
import com.dorrerel.fitment.db.CacheDB;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * MyApp as each test gets it (robolectric.properties). A process runs MyApp.onCreate once, but tests share one JVM:
 * Glide's, ARouter's, ButterKnife's, EventBus's and the caches' static state from the test before is cleared first. The backend stand-in starts before
 * any app class reads its address.
 */
public class TestMyApp extends MyApp implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        TestApp.server();
        try {
            Glide.tearDown();
            for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
                Field field = ViewTarget.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, name.equals("tagId") ? (Object) 0 : false);
            }
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            for (String type : new String[]{"ARouter", "_ARouter"}) {
                Field init = Class.forName("com.alibaba.android.arouter.launcher." + type).getDeclaredField("hasInit");
                init.setAccessible(true);
                init.set(null, false);
            }
            for (Class<?> singleton : new Class<?>[]{CacheDB.class, CityCache.class}) {
                Field instance = singleton.getDeclaredField("mInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field bus = EventBusUtils.class.getDeclaredField("defaultEventBus");
            bus.setAccessible(true);
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            EventBus eventBus = (EventBus) bus.get(null);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(eventBus)).keySet())) {
                eventBus.unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Bugly's crash handler (MyApp starts it in the background) would end the shared test JVM at the first
        // uncaught error: the error is printed instead, and a test shows what it broke.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        Thread watcher = new Thread(() -> {
            for (int i = 0; i < 250; i++) {
                if (String.valueOf(Thread.getDefaultUncaughtExceptionHandler()).startsWith("com.tencent.bugly")) {
                    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
                }
                pause();
            }
        });
        watcher.setDaemon(true);
        watcher.start();
        // Work that an earlier test's network answers schedule runs only while that test's app is the current one.
        TestMyApp app = this;
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            if (RuntimeEnvironment.getApplication() == app) {
                task.run();
            }
        });
        // LiveData's posts too (the login countdown posts every second for a minute).
        DefaultTaskExecutor tasks = new DefaultTaskExecutor();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                tasks.executeOnDiskIO(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                tasks.postToMainThread(() -> {
                    if (RuntimeEnvironment.getApplication() == app) {
                        runnable.run();
                    }
                });
            }

            @Override
            public boolean isMainThread() {
                return tasks.isMainThread();
            }
        });
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** Answers still on their way land in this test, and Glide stops, before the next test's start. */
    @Override
    public void afterTest(Method method) {
        for (int i = 0; i < 10; i++) {
            pause();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Glide.tearDown();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
