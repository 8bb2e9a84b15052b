/*
 * Empty holder whose annotation adds GameLuckyBoxDialogFragment's injector interface as an entry
 * point on fragment components.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.syrabex.applive.business.game.GameLuckyBoxDialogFragment_GeneratedInjector")
public class GameLuckyBoxDialogFragmentEntryPoint {
}
