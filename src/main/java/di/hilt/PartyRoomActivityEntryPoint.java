/*
 * Empty holder whose annotation adds PartyRoomActivity's injector interface as an entry point on
 * the activity component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.syrabex.applive.ui.activity.PartyRoomActivity_GeneratedInjector")
public class PartyRoomActivityEntryPoint {
}
