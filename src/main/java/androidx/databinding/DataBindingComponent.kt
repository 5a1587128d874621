package androidx.databinding

/**
 * Android's Gradle plugin generates this interface, with a getter for each binding adapter class
 * that needs an instance. This app's only adapter is a top-level function, so it has none.
 */
interface DataBindingComponent
