/*
 * Empty holder whose annotation installs ReportHttpModule into the singleton component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", modules = "com.syrabex.report.di.ReportHttpModule")
public class ReportHttpModuleHolder {
}
