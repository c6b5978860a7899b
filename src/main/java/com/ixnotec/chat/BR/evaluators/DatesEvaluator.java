/*
 * Turns the date tags of a rule into Date values for date comparisons. evaluate(AbstractCondition)
 * handles a single condition, and evaluate(Object) handles one element of an expanded operand
 * list, with the parent tag choosing the branch. Both overloads cover as-date, date-constant-ref,
 * now, first-visit and last-visit in parallel. as-date delegates to the evaluator of its child's
 * tag and reads the result as epoch milliseconds; now adds a duration such as P1DT2H to the
 * current time; visit dates come from ProfileManager. Unknown tags and failed parses give null.
 */
package com.ixnotec.chat.BR.evaluators;

import com.ixnotec.chat.BR.BREngine;
import com.ixnotec.chat.BR.BRPojo.AbstractCondition;
import com.ixnotec.profile.ProfileManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Evaluates the dates.
 *
 * @see Evaluator
 */
public class DatesEvaluator implements Evaluator<Date> {

    private static Set<String> supportedTags = new HashSet<String>();
    /**
     * Matches a signed ISO-8601-style duration such as -P1Y2M3DT4H5M6.5S, case-insensitively.
     * Groups 2 to 4 are years, months and days, groups 6 to 8 are hours, minutes and seconds, and
     * group 9 is the fraction of a second, which getMSFromDuration does not read.
     */
    private static final Pattern PATTERN =
            Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?" +
                    "(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)D)?" +
                    "(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", Pattern.CASE_INSENSITIVE);


    static {
        supportedTags.add("as-date");
        supportedTags.add("date-constant-ref");
        supportedTags.add("now");
        supportedTags.add("first-visit");
        supportedTags.add("last-visit");
    }

    /**
     * Method that will evaluate the dates. If it is not supported it will return null.
     *
     * @param abstractCondition  Conditions for a given tag
     * @param parent             Parent condition
     * @return the date retrieved from evaluation.
     */
    @Override
    public Date evaluate(AbstractCondition abstractCondition, String parent, HashMap<String, Object> genInfo) {

        String s = abstractCondition.getType();


        if (s.equals("as-date")) {

            // as-date: the first child is evaluated by its own tag's evaluator and must yield
            // epoch milliseconds as a String.
            return getDate((AbstractCondition) abstractCondition.getConditions().get(0), genInfo);
        } else if (s.equals("date-constant-ref")) {
            // The constant must be text in yyyy-MM-dd'T'HH:mm:ss, parsed in the default time zone.
            // An unparsable value gives null, and a null constant falls through to the final
            // return null.
            String value = getDateConstant(((AbstractCondition) abstractCondition.getConditions().get(0)).getValue());
            if (value != null) {
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                try {
                    return dt.parse(value);
                } catch (ParseException e) {
                    return null;
                }
            }
        } else if (s.equals("now")) {
            String duration = "";
            // The first child supplies the offset, either as a literal duration (offset) or by
            // naming a duration constant; any other child type gives a zero offset, so the current
            // time is returned.
            AbstractCondition abstractCondition1 = (AbstractCondition) abstractCondition.getConditions().get(0);

            if (abstractCondition1.getType().equals("offset")) {
                duration = abstractCondition1.getValue();
            } else if (abstractCondition1.getType().equals("duration-constant-ref")) {
                duration = getDateConstant(((AbstractCondition) abstractCondition1.getConditions().get(0)).getValue());
            }

            return getDateFromDuration(getMSFromDuration(duration));
        } else if (s.equals("first-visit")) {

            // The profile field must hold epoch milliseconds as a Long, or the cast below throws;
            // an absent field gives null.
            Object o = ProfileManager.getInstance().getProfileField("genInfo.firstVisitDate");

            if (o == null)
                return null;
            else
                return getDateFromMS((Long) o);
        } else if (s.equals("last-visit")) {
            Object o = ProfileManager.getInstance().getProfileField("genInfo.lastVisitDate");
            if (o == null)
                return null;
            else
                return getDateFromMS((Long) o);
        }

        return null;
    }


    @Override
    public Date evaluate(Object o, String parent, HashMap<String, Object> genInfo) {

        // Called by the compare routines for each child of an operand that has several children.
        // parent is that operand's tag, and only the first condition of the list is read.
        ArrayList<AbstractCondition> arrayList = (ArrayList<AbstractCondition>) o;

        AbstractCondition abstractCondition = arrayList.get(0);

        if (parent.equals("now")) {
            String abstractCondition1 = "";

            if (abstractCondition.getType().equals("offset")) {

                abstractCondition1 = abstractCondition.getValue();

            } else if (abstractCondition.getType().equals("duration-constant-ref")) {
                abstractCondition1 = getDateConstant(((AbstractCondition) abstractCondition.getConditions().get(0)).getValue());

            }
            return getDateFromDuration(getMSFromDuration(abstractCondition1));
        } else if (parent.equals("as-date")) {

            return getDate(abstractCondition, genInfo);
        } else if (parent.equals("date-constant-ref")) {

            // Unlike in evaluate(AbstractCondition), the constant is named by this condition's own
            // value, not by its first child's.
            String value = getDateConstant(abstractCondition.getValue());
            if (value != null) {
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                try {
                    return dt.parse(value);
                } catch (ParseException e) {
                    return null;
                }
            }
        } else if (parent.equals("first-visit")) {
            Object o1 = ProfileManager.getInstance().getProfileField("genInfo.firstVisitDate");
            if (o1 == null)
                return null;
            else
                return getDateFromMS((Long) o1);
        } else if (parent.equals("last-visit")) {
            Object o1 = ProfileManager.getInstance().getProfileField("genInfo.lastVisitDate");
            if (o1 == null)
                return null;
            else
                return getDateFromMS((Long) o1);
        }
        return null;
    }

    private Date getDate(AbstractCondition abstractCondition1, HashMap<String, Object> genInfo) {

        Evaluator evaluator = EvaluatorFactory.getEvaluator(abstractCondition1.getType());
        // The delegated result must be a String holding a whole number of epoch milliseconds;
        // other text makes Long.valueOf throw, which gives null below.
        Object ms = evaluator.evaluate(abstractCondition1, "",genInfo);

        if (ms == null)
            return null;

        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTimeInMillis(Long.valueOf((String) ms));
            return calendar.getTime();
        } catch (NumberFormatException nfe) {
            return null;
        }
    }

    private String getDateConstant(String constantRefName) {

        return BREngine.getInstance().getConstant(constantRefName);
    }

    private Date getDateFromDuration(long MSTime) {

        Calendar cal = Calendar.getInstance();
        // The offset is added to the time of the call, so a negative duration gives a past date.
        cal.setTimeInMillis(System.currentTimeMillis() + MSTime);
        return cal.getTime();
    }

    private Date getDateFromMS(long MSTime) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(MSTime);
        return cal.getTime();
    }


    @Override
    public Set<String> getSupportedTags() {
        return supportedTags;
    }

    private long getMSFromDuration(String duration) {

        if (duration == null) {
            return 0;
        }
        final Matcher matcher = PATTERN.matcher(duration);
        boolean negative = false;


        long years = 0, months = 0, days = 0;
        long hours = 0, minutes = 0, seconds = 0;
        if (matcher.matches()) {



            // A minus before P negates the whole result, while a sign inside a component applies
            // to that component alone. Years are multiplied by 12 while parsing so that they add
            // to months.
            negative = "-".equals(matcher.group(1));
            years = parseNumber(matcher.group(2), 12);
            months = parseNumber(matcher.group(3), 1);
            days = parseNumber(matcher.group(4), 1);
            hours = parseNumber(matcher.group(6), 1);
            minutes = parseNumber(matcher.group(7), 1);
            seconds = parseNumber(matcher.group(8), 1);



            // Avg. number of days per month = 30.41666666
            double totalMinutes = (years + months) * 30.4167 + days;
            // Example P1DT2H: 1 day times 24 is 24 hours, plus 2 is 26, times 60 is 1560 minutes,
            // and (1560*60+0)*1000 gives 93,600,000 ms. Month-based parts count 30.4167 days each,
            // and the (long) cast drops fractional minutes, so P1M gives 43800 minutes, which is
            // 2,628,000,000 ms.
            totalMinutes *= 24;
            totalMinutes += hours;
            totalMinutes *= 60;
            totalMinutes += minutes;
            long MSEquivalent = ((long) totalMinutes * 60 + seconds) * 1000;
            return negative ? -MSEquivalent : MSEquivalent;
        } else {
            // A string that does not match the pattern counts as zero, just as null does above.
            return 0 ;
        }
    }

    /**
     * A component with too many digits for a long makes parseLong throw, and that component counts
     * as 0.
     */
    private static long parseNumber(String text, int multiplier) {
        if (text == null) {
            return 0;
        }
        long val = 0;
        try {
            val = Long.parseLong(text);
            val *= multiplier;
        } catch (NumberFormatException | ArithmeticException e) {
        }
        return val;
    }

}
