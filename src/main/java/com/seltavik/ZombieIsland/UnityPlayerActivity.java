/*
 * Empty subclass that inherits all its behaviour from UnityPlayerNativeActivity.
 */
package com.seltavik.ZombieIsland;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
