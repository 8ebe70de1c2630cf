/*
 * Declares, in one type, a method for each Activity and Fragment lifecycle step. onRestart exists
 * only on activities, while onAttach, onCreateView, onActivityCreated, onDestroyView and onDetach
 * are fragment steps.
 */
package com.rennorio.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface LifeCycleListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onAttach(Context context);

    void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDetach();

    void onDestroyView();

    void onActivityCreated(Bundle savedInstanceState);

}
