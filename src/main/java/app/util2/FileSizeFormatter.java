/*
 * Turns a byte count into a localized size string such as "4.77 MB". formatParts divides by 1024
 * while the value exceeds 900, picking the unit resource and a multiplier as it goes, then chooses
 * the decimals from the magnitude and the flags. formatWithFlags joins number and unit through the
 * fileSizeSuffix string and, for right-to-left locales, wraps the result with bidi marks. Flag bit
 * 1 asks for shorter precision, bit 2 asks for the rounded byte count; format passes 4, which sets
 * neither.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import app.res.ResIds;

/**
 * 把字节数换算成 KB, GB 等单位
 */
abstract public class FileSizeFormatter
{
    
    public static String wrapForRtl(Context context, String
            format)
    {
        // Direction is taken from the first configured locale rather than from the text itself.
        final Locale locale = getLocale(context);
        if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL)
        {
            // getInstance(true) assumes an RTL context, and unicodeWrap isolates the string so its
            // digits and unit keep their order.
            BidiFormatter bidiWrapper = BidiFormatter.getInstance(true);
            return bidiWrapper.unicodeWrap(format);
        }
        else
        {
            return format;
        }
    }
    
    /**
     * value is the formatted number, suffix the unit label, and bytes the rounded byte count,
     * which is 0 unless flag 2 was set.
     */
    public static class FormattedSize
    {
        public final String value;
        public final String suffix;
        public final long bytes;
        
        public FormattedSize(String value, String suffix, long bytes)
        {
            this.value = value;
            this.suffix = suffix;
            this.bytes = bytes;
        }
    }
    
    public static FormattedSize formatParts(Resources res, long sizeBytes,
                                             int flags)
    {
        final String value;
        int billionth = 1;
        long result = 0;
        final String suffix;
        long mult = 1;
        // The sign is removed so the thresholds compare magnitudes, and it is restored just before
        // formatting.
        boolean isNegative = (sizeBytes < 0);
        float unit;
        if (isNegative)
        {
            unit = -sizeBytes;
        }
        else
        {
            unit = sizeBytes;
        }
        //B
        int id = ResIds.byteShort;
        
        //计算依据：1KB=1024B
        if (unit > 900)
        {
            //KB
            id = ResIds.kilobyteShort;
            // The threshold is 900, not 1024, so 950 B becomes 950/1024 = 0.93 KB instead of
            // staying in bytes.
            unit = unit / 1024;
            mult *= 1024;
        }
        if (unit > 900)
        {
            //MB
            id = ResIds.megabyteShort;
            unit = unit / 1024;
            mult *= 1024;
        }
        if (unit > 900)
        {
            //GB
            id = ResIds.gigabyteShort;
            unit = unit / 1024;
            mult *= 1024;
        }
        if (unit > 900)
        {
            //TB
            id = ResIds.terabyteShort;
            unit = unit / 1024;
            mult *= 1024;
        }
        if (unit > 900)
        {
            //PB
            id = ResIds.petabyteShort;
            unit = unit / 1024;
            mult *= 1024;
        }
        
        // Once any unit above bytes is chosen, values of 100 or more print without decimals, below
        // 1 with two, below 10 with one or two depending on flag 1, and from 10 to 100 with two
        // unless flag 1 is set.
        if ((mult != 1) && (unit >= 100))
        {
            value = "%.0f";
        }
        else if ((mult != 1) && (unit < 1))
        {
            value = "%.2f";
            billionth = 100;
        }
        else if ((mult != 1) && (unit < 10))
        {
            if ((flags & 1) != 0)
            {
                value = "%.1f";
                billionth = 10;
            }
            else
            {
                value = "%.2f";
                billionth = 100;
            }
        }
        else if ((mult != 1) && (flags & 1) == 0)
        {
            value = "%.2f";
            billionth = 100;
        }
        else
        {
            // This branch covers plain bytes and, with flag 1 set, values from 10 up to 100 of
            // larger units.
            value = "%.0f";
        }
        
        if (isNegative)
        {
            unit = -unit;
        }
        
        // String.format uses the default locale, so the decimal separator follows it.
        final String formattedString = String.format(value, unit);
        
        if ((flags & 2) != 0)
        {
            // The count is rounded to the shown precision; for example 5,000,000 B is 4.768 MB,
            // and with two decimals round(476.8) = 477, so 477 × 1,048,576 / 100 = 5,001,707.
            result = ((long) (Math.round(unit * billionth))) * mult / billionth;
        }
        suffix = res.getString(id);
        
        return new FormattedSize(formattedString, suffix, result);
    }
    
    /**
     * Formats a byte count for display.
     *
     * @param context  application context to inform locale
     * @param sizeByte size in bytes
     * @return the formatted size
     */
    public static String format(Context context, long sizeByte)
    {
        return formatWithFlags(context, sizeByte, 4);
    }
    
    /**
     * 格式化文件大小
     */
    public static String formatWithFlags(Context context, long sizeByte, int flags)
    {
        if (context == null)
        {
            // A null context yields an empty string instead of throwing.
            return "";
        }
        final FormattedSize ret = formatParts(context.getResources(),
                sizeByte, flags);
        // The fileSizeSuffix format string receives the number and the unit as its two arguments,
        // in that order.
        return wrapForRtl(context, context.getString(ResIds.fileSizeSuffix, ret.value, ret.suffix));
    }
    
    public static Locale getLocale(Context context)
    {
        // Uses the first entry of the configuration's locale list, the user's top preferred
        // locale.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
