/*
 * Shows the store info screen by inflating its layout when the activity is created.
 */
package com.melvora.mariner.activity.store_info

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.melvora.mariner.R

class StoreInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_info)
    }
}
