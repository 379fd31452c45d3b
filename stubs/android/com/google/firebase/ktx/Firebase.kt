/*
 * Stand-in for com.google.firebase.ktx.Firebase of firebase-common-ktx, which is not served to
 * this build. It is not the real library.
 */
package com.google.firebase.ktx

/**
 * Entry point that the stand-in extensions (Firebase.analytics, Firebase.remoteConfig) hang on.
 */
object Firebase
