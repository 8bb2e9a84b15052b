package j5;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syrabex.report.api.ReportEntrance;

/**
 * Reporting a user, served at "/report/reportService" by the report module.
 */
public interface ReportService extends IProvider {
    void report(ReportEntrance entrance, long userId);
}
