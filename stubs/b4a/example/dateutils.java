// Stand-in for the B4X DateUtils code module: the calendar period between two times (PeriodBetween).
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

/**
 * Only PeriodBetween and its Period type exist here; the B4X DateUtils module also has AddPeriod,
 * PeriodBetweenInDays, SetDate and other date helpers.
 */
public class dateutils {

    public static String _process_globals() {
        return "";
    }

    /** Years, months, days, hours, minutes and seconds from start to end (months < 12, days < a month, hours < 24). */
    public static _period _periodbetween(BA ba, long start, long end) {
        if (end < start) {
            _period p = _periodbetween(ba, end, start);
            p.Years = -p.Years;
            p.Months = -p.Months;
            p.Days = -p.Days;
            p.Hours = -p.Hours;
            p.Minutes = -p.Minutes;
            p.Seconds = -p.Seconds;
            return p;
        }
        Calendar from = calendar(start);
        Calendar to = calendar(end);
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (plus(start, Calendar.MONTH, months) > end)
            months--;
        long afterMonths = plus(start, Calendar.MONTH, months);
        int days = (int) ((end - afterMonths) / 86400000L);
        while (plus(afterMonths, Calendar.DAY_OF_MONTH, days) > end)
            days--;
        while (plus(afterMonths, Calendar.DAY_OF_MONTH, days + 1) <= end)
            days++;
        long rest = (end - plus(afterMonths, Calendar.DAY_OF_MONTH, days)) / 1000;
        _period p = new _period();
        p.Initialize();
        p.Years = months / 12;
        p.Months = months % 12;
        p.Days = days;
        p.Hours = (int) (rest / 3600);
        p.Minutes = (int) (rest / 60 % 60);
        p.Seconds = (int) (rest % 60);
        return p;
    }

    private static Calendar calendar(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }

    private static long plus(long time, int field, int amount) {
        Calendar c = calendar(time);
        c.add(field, amount);
        return c.getTimeInMillis();
    }

    public static class _period {
        private boolean initialized;
        public int Years;
        public int Months;
        public int Days;
        public int Hours;
        public int Minutes;
        public int Seconds;

        public void Initialize() {
            initialized = true;
            Years = Months = Days = Hours = Minutes = Seconds = 0;
        }

        public boolean IsInitialized() {
            return initialized;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
