/*
 * Replaces the navigation host's fragment navigator with one that keeps one instance per fragment
 * class and switches screens by hiding and showing them instead of replacing them. NavController
 * calls navigate, which gets or creates the cached fragment through instantiateFragment. It then
 * hides the current primary navigation fragment, shows or adds the target, and pushes it on
 * mBackStack. popBackStack walks that same stack backwards, so both methods rely on mBackStack
 * following the order of navigate calls.
 */
package com.dorrerel.fitment.weight.navigation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.dorrerel.base.utils.log.LogUtil;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存Fragment，切换时只做显示/隐藏
 */
public class MyNavigation extends NavHostFragment {

    @Override
    protected Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        return new MyFragmentNavigator(requireContext(), getChildFragmentManager(), getId());
    }

    @Navigator.Name("fragment")
    class MyFragmentNavigator extends FragmentNavigator {

        private Context mContext;
        private FragmentManager mFragmentManager;
        private int mContainerId;
        /**
         * Keyed by fully qualified class name, so each destination class gets one instance that is
         * reused, with its view state, on every later visit.
         */
        private Map<String, Fragment> fragmentMap = new HashMap<>();
        /** Fragments in the order they were navigated to, the current one on top. */
        private ArrayDeque<Fragment> mBackStack = new ArrayDeque<>();

        MyFragmentNavigator(Context context, FragmentManager fragmentManager, int containerId) {
            super(context, fragmentManager, containerId);
            mContext = context;
            mFragmentManager = fragmentManager;
            mContainerId = containerId;
        }

        @Override
        public Fragment instantiateFragment(@NonNull Context context, @NonNull FragmentManager fragmentManager, @NonNull String className, @Nullable Bundle args) {
            Fragment fragment = fragmentMap.get(className);
            if (fragment == null){
                fragment = super.instantiateFragment(context, fragmentManager, className,args);
                fragmentMap.put(className,fragment);
                LogUtil.e("Fragment: 创建："+className);
            }
            return fragment;
        }

        @Nullable
        @Override
        public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args, @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
            // Committing after the manager has saved its state would throw, so the call is dropped
            // and null tells NavController nothing was navigated.
            if (mFragmentManager.isStateSaved()) {
                Log.i("MyFragmentNavigator","Ignoring navigate() call: FragmentManager has already saved its state");
                return null;
            }
            String className = destination.getClassName();
            // A class name starting with a dot is relative to the app package, e.g.
            // ".ui.HomeFragment" becomes the package name followed by ".ui.HomeFragment".
            if (className.charAt(0) == '.') {
                className = mContext.getPackageName() + className;
            }
            Fragment frag = instantiateFragment(mContext, mFragmentManager, className, args);
            // Since the instance may be reused, this replaces whatever arguments an earlier visit
            // set.
            frag.setArguments(args);
            final FragmentTransaction ft = mFragmentManager.beginTransaction();

            // -1 marks an unset animation. If any one is set, the rest become 0, e.g. only enter
            // set gives (enter, 0, 0, 0); with none set, no custom animations are applied.
            int enterAnim = navOptions != null ? navOptions.getEnterAnim() : -1;
            int exitAnim = navOptions != null ? navOptions.getExitAnim() : -1;
            int popEnterAnim = navOptions != null ? navOptions.getPopEnterAnim() : -1;
            int popExitAnim = navOptions != null ? navOptions.getPopExitAnim() : -1;
            if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
                enterAnim = enterAnim != -1 ? enterAnim : 0;
                exitAnim = exitAnim != -1 ? exitAnim : 0;
                popEnterAnim = popEnterAnim != -1 ? popEnterAnim : 0;
                popExitAnim = popExitAnim != -1 ? popExitAnim : 0;
                ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
            }

            List<Fragment> list = mFragmentManager.getFragments();
            Fragment primaryNavigationFragment = mFragmentManager.getPrimaryNavigationFragment();
            if (primaryNavigationFragment != null) {
                ft.hide(primaryNavigationFragment);
            }
            // A fragment already in the manager was hidden by an earlier navigation and only needs
            // showing; a new one is added to this host's container.
            if (  list.indexOf(frag) != -1) {
                ft.show(frag);
            } else {
                ft.add(mContainerId, frag);
            }
            ft.setPrimaryNavigationFragment(frag);

            ft.setReorderingAllowed(true);
            ft.commit();
            // Pushed on every call, even when frag is already on the stack, so the deque can hold
            // the same instance more than once.
            mBackStack.push(frag);
            // Returning the destination lets NavController track it and report the change.
            return destination;
        }

        /** Fragments stay cached, so popping hides the current one and shows the previous one. */
        @Override
        public boolean popBackStack() {
            if (mBackStack.isEmpty()) {
                return true;
            }
            if (mFragmentManager.isStateSaved()) {
                Log.i("MyFragmentNavigator","Ignoring popBackStack() call: FragmentManager has already saved its state");
                return false;
            }
            Fragment current = mBackStack.pop();
            Fragment previous = mBackStack.peek();
            final FragmentTransaction ft = mFragmentManager.beginTransaction();
            // Stack entries can repeat: after navigating to A and then A again, popping gives
            // current A and previous A, so A is only shown, not hidden.
            if (current != previous) {
                ft.hide(current);
            }
            if (previous != null) {
                ft.show(previous);
            }
            // When the last entry was popped, previous is null, so no fragment is shown and the
            // primary navigation fragment is cleared.
            ft.setPrimaryNavigationFragment(previous);
            ft.setReorderingAllowed(true);
            ft.commit();
            return true;
        }
    }

}
