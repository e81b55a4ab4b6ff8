package com.google.firebase.abt.component;

// Stand-in for Firebase A/B Testing's component (not served): a plain object.
public final class AbtComponent {
}
