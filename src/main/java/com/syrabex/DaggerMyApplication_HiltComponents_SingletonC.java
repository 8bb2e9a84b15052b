/*
 * Builds MyApplication's component tree on demand. The singleton component, made once by its
 * Builder from an ApplicationContextModule, hands out retained-activity and service builders.
 * Retained components hand out activity builders, activity components hand out fragment and view
 * builders, and fragment components hand out view-with-fragment builders. Each builder throws
 * IllegalStateException from build until its Android object is set. The singleton holds one
 * LiveApiKt, created lazily, while every LiveApiRepoKt request gets a new wrapper around it. The
 * inject methods do nothing, and the view-model factory receives an empty key set.
 */
package com.syrabex;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.syrabex.applive.di.LiveHttpModule;
import com.syrabex.applive.server.api.LiveApiKt;
import com.syrabex.applive.server.api.LiveApiRepoKt;
import com.syrabex.applive.ui.activity.PartyRoomActivity;
import com.syrabex.apphome.ui.activity.HomeActivity;
import com.syrabex.applive.ui.activity.LiveRoomActivity;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/**
 * The implementation of MyApplication's Hilt component tree. Each component builds its child
 * components and answers the entry points installed in it. No @HiltViewModel is in the build, so
 * the view-model key set and map are empty and view models come from the default factory.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC extends MyApplication_HiltComponents.SingletonC {

    /**
     * Set once by Builder.build, which has already rejected null, so it is never null here.
     */
    private final ApplicationContextModule applicationContextModule;
    /**
     * Cached LiveApiKt. It is volatile so that a thread seeing it non-null outside the lock also
     * sees the fully built object.
     */
    private volatile LiveApiKt liveApiKt;

    /**
     * Private, so instances come only from Builder.build, after its null check.
     */
    private DaggerMyApplication_HiltComponents_SingletonC(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Derives the Application from the module on each call instead of caching it. Only the
     * activity's view-model factory uses it.
     */
    private Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    @Override
    public void injectMyApplication(MyApplication myApplication) {
        // MyApplication has no @Inject members.
    }

    /** The live api, one for the app (@Singleton in LiveHttpModule). */
    private LiveApiKt liveApiKt() {
        // Double-checked locking. The outer check skips the lock once the api exists. The inner
        // check, under the lock, stops two threads that both saw null from each calling
        // provideLiveApiKt, so it runs at most once.
        if (liveApiKt == null) {
            synchronized (this) {
                if (liveApiKt == null) {
                    liveApiKt = LiveHttpModule.provideLiveApiKt();
                }
            }
        }
        return liveApiKt;
    }

    @Override
    public LiveApiRepoKt provideLiveApiRepoKt() {
        // The repo is not cached: each call builds a new LiveApiRepoKt, but all of them share the
        // single LiveApiKt.
        return new LiveApiRepoKt(liveApiKt());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each of its builds returns a new retained component
        // with its own lifecycle.
        return new ActivityRetainedCBuilder();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder();
    }

    public static final class Builder {

        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        /**
         * Calling applicationContextModule(null) and then build fails the same way as never
         * setting it.
         */
        public MyApplication_HiltComponents.SingletonC build() {
            if (applicationContextModule == null) {
                throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyApplication_HiltComponents_SingletonC(applicationContextModule);
        }
    }

    /**
     * Needs no input, so its build never throws. As an inner class, the components it creates can
     * reach this singleton's state.
     */
    private final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
        @Override
        public MyApplication_HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl();
        }
    }

    private final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {

        /**
         * One lifecycle per retained component, created with it and returned unchanged by
         * getActivityRetainedLifecycle.
         */
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Hands this retained component to the activity builder, which keeps it, although
            // build passes only the activity on to ActivityCImpl.
            return new ActivityCBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    private final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {

        private final ActivityRetainedCImpl activityRetainedC;
        /**
         * Null until activity(...) is called; build checks it before creating the component.
         */
        private Activity activity;

        ActivityCBuilder(ActivityRetainedCImpl activityRetainedC) {
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public MyApplication_HiltComponents.ActivityC build() {
            if (activity == null) {
                throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            }
            // Each build makes a new activity component around the given activity.
            return new ActivityCImpl(activity);
        }
    }

    private final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {

        private final Activity activity;

        ActivityCImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            // HomeActivity has no @Inject members.
        }

        @Override
        public void injectMembers(PartyRoomActivity partyRoomActivity) {
            // PartyRoomActivity has no @Inject members.
        }

        @Override
        public void inject(LiveRoomActivity liveRoomActivity) {
            // LiveRoomActivity has no @Inject members.
        }

        /**
         * Builds a new factory object on every call from the application, the empty key set and a
         * fresh ViewModelCBuilder. Fragments of this activity reach the same method through their
         * own component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application(),
                    viewModelKeys(), new ViewModelCBuilder());
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes this activity component so each fragment component can delegate its
            // view-model factory to it.
            return new FragmentCBuilder(this);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // View components need nothing from the activity, so their builder takes no parent.
            return new ViewCBuilder();
        }
    }

    private final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {

        private final ActivityCImpl activityC;
        private Fragment fragment;

        FragmentCBuilder(ActivityCImpl activityC) {
            this.activityC = activityC;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public MyApplication_HiltComponents.FragmentC build() {
            if (fragment == null) {
                throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
            }
            // The fragment component keeps its parent activity component. It is the only component
            // in this tree that keeps a reference to its parent.
            return new FragmentCImpl(activityC, fragment);
        }
    }

    private final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {

        private final ActivityCImpl activityC;
        private final Fragment fragment;

        FragmentCImpl(ActivityCImpl activityC, Fragment fragment) {
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so a fragment and its activity build their factories from
            // the same inputs.
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder();
        }
    }

    private final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {

        private View view;

        @Override
        public ViewCBuilder view(View view) {
            this.view = view;
            return this;
        }

        @Override
        public MyApplication_HiltComponents.ViewC build() {
            if (view == null) {
                throw new IllegalStateException(View.class.getCanonicalName() + " must be set");
            }
            // Returns an empty anonymous subclass. The view is only null-checked, not kept,
            // because ViewC declares no entry points to serve with it.
            return new MyApplication_HiltComponents.ViewC() {
            };
        }
    }

    private final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {

        private View view;

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = view;
            return this;
        }

        @Override
        public MyApplication_HiltComponents.ViewWithFragmentC build() {
            if (view == null) {
                throw new IllegalStateException(View.class.getCanonicalName() + " must be set");
            }
            // Same as the plain view component: the view is checked for null and then dropped.
            return new MyApplication_HiltComponents.ViewWithFragmentC() {
            };
        }
    }

    private final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {

        private SavedStateHandle savedStateHandle;

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public MyApplication_HiltComponents.ViewModelC build() {
            if (savedStateHandle == null) {
                throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
            }
            // The map is empty, matching viewModelKeys, so a lookup by any key finds no provider.
            // The saved-state handle is checked but not stored.
            return new MyApplication_HiltComponents.ViewModelC() {
                @Override
                public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                    return Collections.emptyMap();
                }
            };
        }
    }

    private final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {

        private Service service;

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public MyApplication_HiltComponents.ServiceC build() {
            if (service == null) {
                throw new IllegalStateException(Service.class.getCanonicalName() + " must be set");
            }
            // The service component carries nothing; the service is only null-checked.
            return new MyApplication_HiltComponents.ServiceC() {
            };
        }
    }

    /** The keys of the @HiltViewModel classes in the build. */
    private static Set<String> viewModelKeys() {
        // Collections.emptySet is immutable and shared, so no caller can add keys through it.
        return Collections.emptySet();
    }
}
