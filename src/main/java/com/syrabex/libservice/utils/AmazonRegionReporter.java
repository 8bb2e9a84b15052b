/*
 * Pings each host listed in the cached config and reports the round-trip time for each one to the
 * server. reportAmazonRegions stops early when the config is missing, its switch is 0 or the host
 * list is empty. Otherwise it parses the list as a JSON array and starts one RxJava chain per
 * entry. Each chain runs on an io thread: it pings once, turns the outcome into whole milliseconds
 * or -1, and flatMaps that into a report tagged with the current network type. The report results
 * are ignored.
 */
package com.syrabex.libservice.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.AmazonRegionRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Desc 亚马逊地区延迟上报
 */
public class AmazonRegionReporter {

    private static final String TAG = "r";

    /**
     * 上报亚马逊地区包含的地区的延迟信息
     */
    public static void reportAmazonRegions() {
        ConfigBean config = HawkManager.getInstance().getConfig();
        if (config == null) {
            return;
        }
        if (config.getAmazonRegionSwitch() == 0) {
            return;
        }
        String amazonRegionInfo = config.getAmazonRegionInfo();
        if (TextUtils.isEmpty(amazonRegionInfo)) {
            return;
        }
        // The whole array is parsed before the loop starts, so a malformed list only prints its
        // stack trace and reports nothing.
        try {
            JSONArray regions = new JSONArray(amazonRegionInfo);
            int length = regions.length();
            for (int i = 0; i < length; i++) {
                String ip = (String) regions.get(i);
                reportRegionAsync(ip);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报亚马逊地区包含的地区的延迟信息
     *
     * @param ip IP
     */
    @SuppressLint("CheckResult")
    private static void reportRegionAsync(String ip) {
        // Each host gets its own chain, so hosts are pinged in parallel. An unreachable host still
        // flows on as -1 and is reported; only an exception from exec or waitFor skips the report.
        Observable.<Integer>create(emitter -> pingHost(ip, emitter))
                .flatMap(integer -> reportRegion(ip, integer))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(r -> onReportOk(r),
                        err -> onReportError(err));
    }

    private static void pingHost(String ip, ObservableEmitter emitter) throws Exception {
        Process process = null;
        Runtime runtime = Runtime.getRuntime();
        try {
            // Sends one echo request (-c 1) with a 3-second deadline (-w 3), so each ping holds
            // its io thread for roughly three seconds at most.
            process = runtime.exec(new String[]{"ping", "-c", "1", "-w", "3", ip});
            int status = process.waitFor();

            // Output is read after the process exits. readLine drops line breaks, so lines are
            // joined with no separator, and parsePingTime relies on that join.
            BufferedReader buf = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str;
            StringBuilder sb = new StringBuilder();
            while ((str = buf.readLine()) != null) {
                sb.append(str);
            }
            if (status == 0) {
                emitter.onNext(parsePingTime(sb.toString()));
            } else {
                emitter.onNext(-1);
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        } finally {
            if (process != null) {
                process.destroy();
            }
            runtime.gc();
        }
    }

    private static int parsePingTime(String s) {
        try {
            // A reply ending "time=23.6 ms" followed by a line starting "---" joins as "time=23.6
            // ms---". The cut between the markers is "23.6 ", which is trimmed and rounded to 24.
            // A missing marker or non-numeric text throws and yields -1.
            int index1 = s.indexOf("time=") + 5;
            int index2 = s.indexOf("ms---");
            String pingTimeStr = s.substring(index1, index2).trim();
            return (int) Math.round(Double.parseDouble(pingTimeStr));
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private static void onReportError(Throwable err) throws Exception {
    }

    private static void onReportOk(NullResult r) throws Exception {
    }

    private static ObservableSource<NullResult> reportRegion(String ip, Integer pingTime)
            throws Exception {
        // The network type is read when the ping finishes, not when reporting began.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String networkTypeName = networkTypeName(networkType);
        return ServiceApiRepo.get().reportAmazonRegion(
                new AmazonRegionRequest(pingTime, ip, networkTypeName)
        );
    }

    private static String networkTypeName(NetworkUtils.NetworkType type) {
        switch (type) {
            case NETWORK_2G:
                return "2G";
            case NETWORK_3G:
                return "3G";
            case NETWORK_4G:
                return "4G";
            case NETWORK_5G:
                return "5G";
            case NETWORK_ETHERNET:
                return "ethernet";
            case NETWORK_WIFI:
                return "wifi";
        }
        // Any network type without a case above falls through to "unknown".
        return "unknown";
    }
}
