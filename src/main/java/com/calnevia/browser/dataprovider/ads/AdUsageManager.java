/*
 * Keeps per-day, per-position counts of ad impressions and clicks in the browser database. trackAd
 * queues a UsageRecordTask on the shared TaskExecutor instead of writing on the caller's thread.
 * recordUsage looks up today's row for the position, creates one if none exists, raises the
 * matching counter, and then updates or inserts. getTodayUsage reads the same row. Errors in both
 * methods are printed and swallowed.
 */
package com.calnevia.browser.dataprovider.ads;

import com.calnevia.browser.database.AdUsage;
import com.calnevia.browser.database.AdUsageDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.di.ServiceLocator;

import app.ads2.UsageRecordTask;

import app.download.task.TaskExecutor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class AdUsageManager {

    public enum Action {
        Impression, Click
    }

    public static void recordUsage(final String pos, final Action action) {
        try {
            final AbstractDao adUsageDao = ServiceLocator.getInstance().getBrowserDatabase().getAdUsageDao();
            // The row key is the local date in the default time zone, so counts start over each
            // local day.
            String todayString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            boolean isUpdate = true;
            QueryBuilder qb = adUsageDao.queryBuilder().where(AdUsageDao.Properties.Date.eq(todayString), AdUsageDao.Properties.Pos.eq(pos)).limit(1);
            AdUsage usage;
            // Runs a count query and then a list query. limit(1) keeps only one row if duplicates
            // exist.
            if (qb.count() > 0) {
                usage = (AdUsage) qb.list().get(0);
            } else {
                // A new row for today and this position starts with zeroed counters and is
                // inserted below rather than updated.
                usage = new AdUsage(null, todayString, pos, 0, 0, 0L, "", "", 0);
                isUpdate = false;
            }
            if (action == Action.Impression) {
                usage.increaseImpression();
                // The last show time is only refreshed on impressions; clicks leave it unchanged.
                usage.setLastShowTime(System.currentTimeMillis());
            } else if (action == Action.Click) {
                usage.increaseClick();
            }
            if (isUpdate)
                adUsageDao.update(usage);
            else
                adUsageDao.insert(usage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AdUsage getTodayUsage(final String pos) {
        try {
            final AbstractDao adUsageDao = ServiceLocator.getInstance().getBrowserDatabase().getAdUsageDao();
            String todayString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            QueryBuilder qb = adUsageDao.queryBuilder().where(AdUsageDao.Properties.Date.eq(todayString), AdUsageDao.Properties.Pos.eq(pos)).limit(1);
            if (qb.count() > 0) {
                return (AdUsage) qb.list().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when there is no row for today or when the query threw.
        return null;
    }

    public static void trackAd(String pos, Action action) {
        TaskExecutor.getInstance().execute(new UsageRecordTask(pos, action));
    }
}
