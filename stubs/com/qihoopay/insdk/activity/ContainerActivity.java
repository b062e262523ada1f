package com.qihoopay.insdk.activity;

import android.app.Activity;

/** Stand-in for the Qihoo pay SDK's pay screen: an empty Activity. */
public class ContainerActivity extends Activity {
}
