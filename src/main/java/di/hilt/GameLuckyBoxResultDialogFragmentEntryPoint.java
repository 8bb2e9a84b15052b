/*
 * Empty holder whose annotation adds GameLuckyBoxResultDialogFragment's injector interface as an
 * entry point on fragment components.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.syrabex.applive.business.game.GameLuckyBoxResultDialogFragment_GeneratedInjector")
public class GameLuckyBoxResultDialogFragmentEntryPoint {
}
