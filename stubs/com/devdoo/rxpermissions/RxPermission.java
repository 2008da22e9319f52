// Stand-in for the RxPermission library (not served by any registry): asks Android for runtime
// permissions through a headless fragment and emits whether all of them are granted.

package com.devdoo.rxpermissions;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermission {

    private final FragmentManager fragmentManager;

    private RxPermission(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static RxPermission with(FragmentManager fragmentManager) {
        return new RxPermission(fragmentManager);
    }

    /** Emits true once if every permission is granted, else false, then completes. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = permissions;
            fragment.emitter = emitter;
            fragmentManager.beginTransaction().add(fragment, null).commit();
            // The fragment is created now, so granted permissions are answered at once.
            fragmentManager.executePendingTransactions();
        });
    }

    public static class PermissionFragment extends Fragment {
        String[] permissions;
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept with its fields when the activity is recreated while Android asks.
            setRetainInstance(true);
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 1);
                    return;
                }
            }
            finish(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An interrupted request gives no results and counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults)
                granted &= result == PackageManager.PERMISSION_GRANTED;
            finish(granted);
        }

        private void finish(boolean granted) {
            emitter.onNext(granted);
            emitter.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
