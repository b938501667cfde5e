/*
 * Gathers the SDK's shared string values in static fields. A long run of mutable fields comes
 * first: each is filled from one StringTable getter of the same ordinal, ten per table, with three
 * from table 42. After them come fixed keys, Unity event texts, online-config JSON keys, placement
 * names and tracking event names. The mutable fields get their first values during class
 * initialization, in declaration order, so the first use of any member that is not a compile-time
 * constant runs every getter once. isReady is the retry path: it calls the getter again for each
 * field still null or empty, stores what comes back, and reports through one flag whether the pass
 * ended with every checked field filled.
 */
package com.ms.sdk.settings;

import android.text.TextUtils;

public class AdSettings {

    /**
     * A compile-time constant, so classes that read it get the text copied in when they are
     * compiled. Changing it means rebuilding those classes too, and reading it does not trigger
     * this class's static initialization.
     */
    public static final String appKeyErrorMessage = "app key wrong code: 403";
    /**
     * Matched by its exact text wherever it is compared with equals, so the upper case and the
     * underscore are part of the value.
     */
    public static final String fbBidFailMessage = "FB_BID_FAIL";

    /**
     * First group initialized. Java runs static field initializers top to bottom, so
     * StringTable14's getters run before any other table's. If one of them throws, initialization
     * of AdSettings fails with ExceptionInInitializerError, and later uses of the class fail as
     * well. So isReady can only retry values that came back null or empty here, never ones whose
     * getter threw.
     */
    public static String stringTable14First = StringTable14.getFirstString();
    public static String stringTable14Second = StringTable14.getSecondString();
    public static String stringTable14Third = StringTable14.getThirdString();
    public static String stringTable14Fourth = StringTable14.getFourthString();
    public static String stringTable14Fifth = StringTable14.getFifthString();
    public static String stringTable14Sixth = StringTable14.getSixthString();
    public static String stringTable14Seventh = StringTable14.getSeventhString();
    public static String stringTable14Eighth = StringTable14.getEighthString();
    public static String stringTable14Ninth = StringTable14.getNinthString();
    public static String stringTable14Tenth = StringTable14.getTenthString();

    /**
     * Second group, one field per StringTable15 getter from First to Tenth under the same ordinal
     * name. These fields are public and not final, so any class can overwrite them, and isReady
     * rewrites those it finds null or empty.
     */
    public static String stringTable15First = StringTable15.getFirstString();
    public static String stringTable15Second = StringTable15.getSecondString();
    public static String stringTable15Third = StringTable15.getThirdString();
    public static String stringTable15Fourth = StringTable15.getFourthString();
    public static String stringTable15Fifth = StringTable15.getFifthString();
    public static String stringTable15Sixth = StringTable15.getSixthString();
    public static String stringTable15Seventh = StringTable15.getSeventhString();
    public static String stringTable15Eighth = StringTable15.getEighthString();
    public static String stringTable15Ninth = StringTable15.getNinthString();
    public static String stringTable15Tenth = StringTable15.getTenthString();

    /**
     * Table 11 sits between 15 and 16 here, and isReady visits it at the same place, so the table
     * numbers do not give the order of getter calls. Moving a group changes the order in which the
     * getters run at class load.
     */
    public static String stringTable11First = StringTable11.getFirstString();
    public static String stringTable11Second = StringTable11.getSecondString();
    public static String stringTable11Third = StringTable11.getThirdString();
    public static String stringTable11Fourth = StringTable11.getFourthString();
    public static String stringTable11Fifth = StringTable11.getFifthString();
    public static String stringTable11Sixth = StringTable11.getSixthString();
    public static String stringTable11Seventh = StringTable11.getSeventhString();
    public static String stringTable11Eighth = StringTable11.getEighthString();
    public static String stringTable11Ninth = StringTable11.getNinthString();
    public static String stringTable11Tenth = StringTable11.getTenthString();

    /**
     * From table 16 through table 32 the groups run in numeric order, and the blocks in isReady
     * follow the same sequence.
     */
    public static String stringTable16First = StringTable16.getFirstString();
    public static String stringTable16Second = StringTable16.getSecondString();
    public static String stringTable16Third = StringTable16.getThirdString();
    public static String stringTable16Fourth = StringTable16.getFourthString();
    public static String stringTable16Fifth = StringTable16.getFifthString();
    public static String stringTable16Sixth = StringTable16.getSixthString();
    public static String stringTable16Seventh = StringTable16.getSeventhString();
    public static String stringTable16Eighth = StringTable16.getEighthString();
    public static String stringTable16Ninth = StringTable16.getNinthString();
    public static String stringTable16Tenth = StringTable16.getTenthString();

    /**
     * Reading any of these fields is what triggers class initialization, unlike reading the
     * literal constants further down. The first such read therefore pays for every getter call in
     * every group.
     */
    public static String stringTable17First = StringTable17.getFirstString();
    public static String stringTable17Second = StringTable17.getSecondString();
    public static String stringTable17Third = StringTable17.getThirdString();
    public static String stringTable17Fourth = StringTable17.getFourthString();
    public static String stringTable17Fifth = StringTable17.getFifthString();
    public static String stringTable17Sixth = StringTable17.getSixthString();
    public static String stringTable17Seventh = StringTable17.getSeventhString();
    public static String stringTable17Eighth = StringTable17.getEighthString();
    public static String stringTable17Ninth = StringTable17.getNinthString();
    public static String stringTable17Tenth = StringTable17.getTenthString();

    /**
     * A getter that returns null or an empty string at class load does not stop initialization;
     * the value is simply stored, and isReady later treats that field as not ready.
     */
    public static String stringTable18First = StringTable18.getFirstString();
    public static String stringTable18Second = StringTable18.getSecondString();
    public static String stringTable18Third = StringTable18.getThirdString();
    public static String stringTable18Fourth = StringTable18.getFourthString();
    public static String stringTable18Fifth = StringTable18.getFifthString();
    public static String stringTable18Sixth = StringTable18.getSixthString();
    public static String stringTable18Seventh = StringTable18.getSeventhString();
    public static String stringTable18Eighth = StringTable18.getEighthString();
    public static String stringTable18Ninth = StringTable18.getNinthString();
    public static String stringTable18Tenth = StringTable18.getTenthString();

    /**
     * Ten values from StringTable19; each keeps its load-time value until isReady finds it empty
     * or other code assigns it.
     */
    public static String stringTable19First = StringTable19.getFirstString();
    public static String stringTable19Second = StringTable19.getSecondString();
    public static String stringTable19Third = StringTable19.getThirdString();
    public static String stringTable19Fourth = StringTable19.getFourthString();
    public static String stringTable19Fifth = StringTable19.getFifthString();
    public static String stringTable19Sixth = StringTable19.getSixthString();
    public static String stringTable19Seventh = StringTable19.getSeventhString();
    public static String stringTable19Eighth = StringTable19.getEighthString();
    public static String stringTable19Ninth = StringTable19.getNinthString();
    public static String stringTable19Tenth = StringTable19.getTenthString();

    /**
     * StringTable20's values. Because these are plain static fields, every reader sees whatever
     * was last assigned, including a later refill by isReady.
     */
    public static String stringTable20First = StringTable20.getFirstString();
    public static String stringTable20Second = StringTable20.getSecondString();
    public static String stringTable20Third = StringTable20.getThirdString();
    public static String stringTable20Fourth = StringTable20.getFourthString();
    public static String stringTable20Fifth = StringTable20.getFifthString();
    public static String stringTable20Sixth = StringTable20.getSixthString();
    public static String stringTable20Seventh = StringTable20.getSeventhString();
    public static String stringTable20Eighth = StringTable20.getEighthString();
    public static String stringTable20Ninth = StringTable20.getNinthString();
    public static String stringTable20Tenth = StringTable20.getTenthString();

    /**
     * StringTable21's ten values, paired one-to-one with the blocks that check them in isReady.
     */
    public static String stringTable21First = StringTable21.getFirstString();
    public static String stringTable21Second = StringTable21.getSecondString();
    public static String stringTable21Third = StringTable21.getThirdString();
    public static String stringTable21Fourth = StringTable21.getFourthString();
    public static String stringTable21Fifth = StringTable21.getFifthString();
    public static String stringTable21Sixth = StringTable21.getSixthString();
    public static String stringTable21Seventh = StringTable21.getSeventhString();
    public static String stringTable21Eighth = StringTable21.getEighthString();
    public static String stringTable21Ninth = StringTable21.getNinthString();
    public static String stringTable21Tenth = StringTable21.getTenthString();

    /**
     * StringTable22's values. Assigning null or an empty string to one of these from elsewhere
     * makes the next isReady call fetch it from its getter again.
     */
    public static String stringTable22First = StringTable22.getFirstString();
    public static String stringTable22Second = StringTable22.getSecondString();
    public static String stringTable22Third = StringTable22.getThirdString();
    public static String stringTable22Fourth = StringTable22.getFourthString();
    public static String stringTable22Fifth = StringTable22.getFifthString();
    public static String stringTable22Sixth = StringTable22.getSixthString();
    public static String stringTable22Seventh = StringTable22.getSeventhString();
    public static String stringTable22Eighth = StringTable22.getEighthString();
    public static String stringTable22Ninth = StringTable22.getNinthString();
    public static String stringTable22Tenth = StringTable22.getTenthString();

    /**
     * StringTable23's values, initialized after table 22 and before table 24.
     */
    public static String stringTable23First = StringTable23.getFirstString();
    public static String stringTable23Second = StringTable23.getSecondString();
    public static String stringTable23Third = StringTable23.getThirdString();
    public static String stringTable23Fourth = StringTable23.getFourthString();
    public static String stringTable23Fifth = StringTable23.getFifthString();
    public static String stringTable23Sixth = StringTable23.getSixthString();
    public static String stringTable23Seventh = StringTable23.getSeventhString();
    public static String stringTable23Eighth = StringTable23.getEighthString();
    public static String stringTable23Ninth = StringTable23.getNinthString();
    public static String stringTable23Tenth = StringTable23.getTenthString();

    /**
     * StringTable24's values. Each getter is called once here and again by isReady only while its
     * field stays null or empty.
     */
    public static String stringTable24First = StringTable24.getFirstString();
    public static String stringTable24Second = StringTable24.getSecondString();
    public static String stringTable24Third = StringTable24.getThirdString();
    public static String stringTable24Fourth = StringTable24.getFourthString();
    public static String stringTable24Fifth = StringTable24.getFifthString();
    public static String stringTable24Sixth = StringTable24.getSixthString();
    public static String stringTable24Seventh = StringTable24.getSeventhString();
    public static String stringTable24Eighth = StringTable24.getEighthString();
    public static String stringTable24Ninth = StringTable24.getNinthString();
    public static String stringTable24Tenth = StringTable24.getTenthString();

    /**
     * StringTable25's values, in the same First-to-Tenth order that isReady checks them.
     */
    public static String stringTable25First = StringTable25.getFirstString();
    public static String stringTable25Second = StringTable25.getSecondString();
    public static String stringTable25Third = StringTable25.getThirdString();
    public static String stringTable25Fourth = StringTable25.getFourthString();
    public static String stringTable25Fifth = StringTable25.getFifthString();
    public static String stringTable25Sixth = StringTable25.getSixthString();
    public static String stringTable25Seventh = StringTable25.getSeventhString();
    public static String stringTable25Eighth = StringTable25.getEighthString();
    public static String stringTable25Ninth = StringTable25.getNinthString();
    public static String stringTable25Tenth = StringTable25.getTenthString();

    /**
     * StringTable26's values. As with every group, a getter that throws here stops class
     * initialization rather than leaving one empty field.
     */
    public static String stringTable26First = StringTable26.getFirstString();
    public static String stringTable26Second = StringTable26.getSecondString();
    public static String stringTable26Third = StringTable26.getThirdString();
    public static String stringTable26Fourth = StringTable26.getFourthString();
    public static String stringTable26Fifth = StringTable26.getFifthString();
    public static String stringTable26Sixth = StringTable26.getSixthString();
    public static String stringTable26Seventh = StringTable26.getSeventhString();
    public static String stringTable26Eighth = StringTable26.getEighthString();
    public static String stringTable26Ninth = StringTable26.getNinthString();
    public static String stringTable26Tenth = StringTable26.getTenthString();

    /**
     * StringTable27's ten values.
     */
    public static String stringTable27First = StringTable27.getFirstString();
    public static String stringTable27Second = StringTable27.getSecondString();
    public static String stringTable27Third = StringTable27.getThirdString();
    public static String stringTable27Fourth = StringTable27.getFourthString();
    public static String stringTable27Fifth = StringTable27.getFifthString();
    public static String stringTable27Sixth = StringTable27.getSixthString();
    public static String stringTable27Seventh = StringTable27.getSeventhString();
    public static String stringTable27Eighth = StringTable27.getEighthString();
    public static String stringTable27Ninth = StringTable27.getNinthString();
    public static String stringTable27Tenth = StringTable27.getTenthString();

    /**
     * StringTable28's ten values. Their order within the group sets the order in which
     * StringTable28's getters run at load.
     */
    public static String stringTable28First = StringTable28.getFirstString();
    public static String stringTable28Second = StringTable28.getSecondString();
    public static String stringTable28Third = StringTable28.getThirdString();
    public static String stringTable28Fourth = StringTable28.getFourthString();
    public static String stringTable28Fifth = StringTable28.getFifthString();
    public static String stringTable28Sixth = StringTable28.getSixthString();
    public static String stringTable28Seventh = StringTable28.getSeventhString();
    public static String stringTable28Eighth = StringTable28.getEighthString();
    public static String stringTable28Ninth = StringTable28.getNinthString();
    public static String stringTable28Tenth = StringTable28.getTenthString();

    /**
     * StringTable29's values, loaded after table 28.
     */
    public static String stringTable29First = StringTable29.getFirstString();
    public static String stringTable29Second = StringTable29.getSecondString();
    public static String stringTable29Third = StringTable29.getThirdString();
    public static String stringTable29Fourth = StringTable29.getFourthString();
    public static String stringTable29Fifth = StringTable29.getFifthString();
    public static String stringTable29Sixth = StringTable29.getSixthString();
    public static String stringTable29Seventh = StringTable29.getSeventhString();
    public static String stringTable29Eighth = StringTable29.getEighthString();
    public static String stringTable29Ninth = StringTable29.getNinthString();
    public static String stringTable29Tenth = StringTable29.getTenthString();

    /**
     * StringTable30's ten values.
     */
    public static String stringTable30First = StringTable30.getFirstString();
    public static String stringTable30Second = StringTable30.getSecondString();
    public static String stringTable30Third = StringTable30.getThirdString();
    public static String stringTable30Fourth = StringTable30.getFourthString();
    public static String stringTable30Fifth = StringTable30.getFifthString();
    public static String stringTable30Sixth = StringTable30.getSixthString();
    public static String stringTable30Seventh = StringTable30.getSeventhString();
    public static String stringTable30Eighth = StringTable30.getEighthString();
    public static String stringTable30Ninth = StringTable30.getNinthString();
    public static String stringTable30Tenth = StringTable30.getTenthString();

    /**
     * StringTable31's values; isReady refetches any of these left empty by this initializer.
     */
    public static String stringTable31First = StringTable31.getFirstString();
    public static String stringTable31Second = StringTable31.getSecondString();
    public static String stringTable31Third = StringTable31.getThirdString();
    public static String stringTable31Fourth = StringTable31.getFourthString();
    public static String stringTable31Fifth = StringTable31.getFifthString();
    public static String stringTable31Sixth = StringTable31.getSixthString();
    public static String stringTable31Seventh = StringTable31.getSeventhString();
    public static String stringTable31Eighth = StringTable31.getEighthString();
    public static String stringTable31Ninth = StringTable31.getNinthString();
    public static String stringTable31Tenth = StringTable31.getTenthString();

    /**
     * StringTable32's values close the run from 16 to 32. Tables 1 to 10 follow, so table 1 is
     * initialized well after table 32.
     */
    public static String stringTable32First = StringTable32.getFirstString();
    public static String stringTable32Second = StringTable32.getSecondString();
    public static String stringTable32Third = StringTable32.getThirdString();
    public static String stringTable32Fourth = StringTable32.getFourthString();
    public static String stringTable32Fifth = StringTable32.getFifthString();
    public static String stringTable32Sixth = StringTable32.getSixthString();
    public static String stringTable32Seventh = StringTable32.getSeventhString();
    public static String stringTable32Eighth = StringTable32.getEighthString();
    public static String stringTable32Ninth = StringTable32.getNinthString();
    public static String stringTable32Tenth = StringTable32.getTenthString();

    /**
     * StringTable1 is initialized only here, after the tables numbered 11 and 14 to 32, even
     * though its number is lowest.
     */
    public static String stringTable1First = StringTable1.getFirstString();
    public static String stringTable1Second = StringTable1.getSecondString();
    public static String stringTable1Third = StringTable1.getThirdString();
    public static String stringTable1Fourth = StringTable1.getFourthString();
    public static String stringTable1Fifth = StringTable1.getFifthString();
    public static String stringTable1Sixth = StringTable1.getSixthString();
    public static String stringTable1Seventh = StringTable1.getSeventhString();
    public static String stringTable1Eighth = StringTable1.getEighthString();
    public static String stringTable1Ninth = StringTable1.getNinthString();
    public static String stringTable1Tenth = StringTable1.getTenthString();

    /**
     * StringTable2's values, loaded directly after table 1.
     */
    public static String stringTable2First = StringTable2.getFirstString();
    public static String stringTable2Second = StringTable2.getSecondString();
    public static String stringTable2Third = StringTable2.getThirdString();
    public static String stringTable2Fourth = StringTable2.getFourthString();
    public static String stringTable2Fifth = StringTable2.getFifthString();
    public static String stringTable2Sixth = StringTable2.getSixthString();
    public static String stringTable2Seventh = StringTable2.getSeventhString();
    public static String stringTable2Eighth = StringTable2.getEighthString();
    public static String stringTable2Ninth = StringTable2.getNinthString();
    public static String stringTable2Tenth = StringTable2.getTenthString();

    /**
     * StringTable3's ten values.
     */
    public static String stringTable3First = StringTable3.getFirstString();
    public static String stringTable3Second = StringTable3.getSecondString();
    public static String stringTable3Third = StringTable3.getThirdString();
    public static String stringTable3Fourth = StringTable3.getFourthString();
    public static String stringTable3Fifth = StringTable3.getFifthString();
    public static String stringTable3Sixth = StringTable3.getSixthString();
    public static String stringTable3Seventh = StringTable3.getSeventhString();
    public static String stringTable3Eighth = StringTable3.getEighthString();
    public static String stringTable3Ninth = StringTable3.getNinthString();
    public static String stringTable3Tenth = StringTable3.getTenthString();

    /**
     * StringTable4's values, in the same place in the sequence as their blocks in isReady.
     */
    public static String stringTable4First = StringTable4.getFirstString();
    public static String stringTable4Second = StringTable4.getSecondString();
    public static String stringTable4Third = StringTable4.getThirdString();
    public static String stringTable4Fourth = StringTable4.getFourthString();
    public static String stringTable4Fifth = StringTable4.getFifthString();
    public static String stringTable4Sixth = StringTable4.getSixthString();
    public static String stringTable4Seventh = StringTable4.getSeventhString();
    public static String stringTable4Eighth = StringTable4.getEighthString();
    public static String stringTable4Ninth = StringTable4.getNinthString();
    public static String stringTable4Tenth = StringTable4.getTenthString();

    /**
     * StringTable5's ten values.
     */
    public static String stringTable5First = StringTable5.getFirstString();
    public static String stringTable5Second = StringTable5.getSecondString();
    public static String stringTable5Third = StringTable5.getThirdString();
    public static String stringTable5Fourth = StringTable5.getFourthString();
    public static String stringTable5Fifth = StringTable5.getFifthString();
    public static String stringTable5Sixth = StringTable5.getSixthString();
    public static String stringTable5Seventh = StringTable5.getSeventhString();
    public static String stringTable5Eighth = StringTable5.getEighthString();
    public static String stringTable5Ninth = StringTable5.getNinthString();
    public static String stringTable5Tenth = StringTable5.getTenthString();

    /**
     * StringTable6's values. Like every field here, they are public and can be read before or
     * without any isReady call, holding whatever the load-time getter returned.
     */
    public static String stringTable6First = StringTable6.getFirstString();
    public static String stringTable6Second = StringTable6.getSecondString();
    public static String stringTable6Third = StringTable6.getThirdString();
    public static String stringTable6Fourth = StringTable6.getFourthString();
    public static String stringTable6Fifth = StringTable6.getFifthString();
    public static String stringTable6Sixth = StringTable6.getSixthString();
    public static String stringTable6Seventh = StringTable6.getSeventhString();
    public static String stringTable6Eighth = StringTable6.getEighthString();
    public static String stringTable6Ninth = StringTable6.getNinthString();
    public static String stringTable6Tenth = StringTable6.getTenthString();

    /**
     * StringTable7's ten values.
     */
    public static String stringTable7First = StringTable7.getFirstString();
    public static String stringTable7Second = StringTable7.getSecondString();
    public static String stringTable7Third = StringTable7.getThirdString();
    public static String stringTable7Fourth = StringTable7.getFourthString();
    public static String stringTable7Fifth = StringTable7.getFifthString();
    public static String stringTable7Sixth = StringTable7.getSixthString();
    public static String stringTable7Seventh = StringTable7.getSeventhString();
    public static String stringTable7Eighth = StringTable7.getEighthString();
    public static String stringTable7Ninth = StringTable7.getNinthString();
    public static String stringTable7Tenth = StringTable7.getTenthString();

    /**
     * StringTable8's values.
     */
    public static String stringTable8First = StringTable8.getFirstString();
    public static String stringTable8Second = StringTable8.getSecondString();
    public static String stringTable8Third = StringTable8.getThirdString();
    public static String stringTable8Fourth = StringTable8.getFourthString();
    public static String stringTable8Fifth = StringTable8.getFifthString();
    public static String stringTable8Sixth = StringTable8.getSixthString();
    public static String stringTable8Seventh = StringTable8.getSeventhString();
    public static String stringTable8Eighth = StringTable8.getEighthString();
    public static String stringTable8Ninth = StringTable8.getNinthString();
    public static String stringTable8Tenth = StringTable8.getTenthString();

    /**
     * StringTable9's ten values.
     */
    public static String stringTable9First = StringTable9.getFirstString();
    public static String stringTable9Second = StringTable9.getSecondString();
    public static String stringTable9Third = StringTable9.getThirdString();
    public static String stringTable9Fourth = StringTable9.getFourthString();
    public static String stringTable9Fifth = StringTable9.getFifthString();
    public static String stringTable9Sixth = StringTable9.getSixthString();
    public static String stringTable9Seventh = StringTable9.getSeventhString();
    public static String stringTable9Eighth = StringTable9.getEighthString();
    public static String stringTable9Ninth = StringTable9.getNinthString();
    public static String stringTable9Tenth = StringTable9.getTenthString();

    /**
     * StringTable10's values end the run from 1 to 10; table 11 was handled near the top, so the
     * next group is table 12.
     */
    public static String stringTable10First = StringTable10.getFirstString();
    public static String stringTable10Second = StringTable10.getSecondString();
    public static String stringTable10Third = StringTable10.getThirdString();
    public static String stringTable10Fourth = StringTable10.getFourthString();
    public static String stringTable10Fifth = StringTable10.getFifthString();
    public static String stringTable10Sixth = StringTable10.getSixthString();
    public static String stringTable10Seventh = StringTable10.getSeventhString();
    public static String stringTable10Eighth = StringTable10.getEighthString();
    public static String stringTable10Ninth = StringTable10.getNinthString();
    public static String stringTable10Tenth = StringTable10.getTenthString();

    /**
     * Table 12 follows table 10 because table 11 was already declared near the top.
     */
    public static String stringTable12First = StringTable12.getFirstString();
    public static String stringTable12Second = StringTable12.getSecondString();
    public static String stringTable12Third = StringTable12.getThirdString();
    public static String stringTable12Fourth = StringTable12.getFourthString();
    public static String stringTable12Fifth = StringTable12.getFifthString();
    public static String stringTable12Sixth = StringTable12.getSixthString();
    public static String stringTable12Seventh = StringTable12.getSeventhString();
    public static String stringTable12Eighth = StringTable12.getEighthString();
    public static String stringTable12Ninth = StringTable12.getNinthString();
    public static String stringTable12Tenth = StringTable12.getTenthString();

    /**
     * StringTable13's ten values, the last group before the run from 33 onward.
     */
    public static String stringTable13First = StringTable13.getFirstString();
    public static String stringTable13Second = StringTable13.getSecondString();
    public static String stringTable13Third = StringTable13.getThirdString();
    public static String stringTable13Fourth = StringTable13.getFourthString();
    public static String stringTable13Fifth = StringTable13.getFifthString();
    public static String stringTable13Sixth = StringTable13.getSixthString();
    public static String stringTable13Seventh = StringTable13.getSeventhString();
    public static String stringTable13Eighth = StringTable13.getEighthString();
    public static String stringTable13Ninth = StringTable13.getNinthString();
    public static String stringTable13Tenth = StringTable13.getTenthString();

    /**
     * Tables 33 to 41 each contribute ten fields in numeric order, and isReady checks them in the
     * same order.
     */
    public static String stringTable33First = StringTable33.getFirstString();
    public static String stringTable33Second = StringTable33.getSecondString();
    public static String stringTable33Third = StringTable33.getThirdString();
    public static String stringTable33Fourth = StringTable33.getFourthString();
    public static String stringTable33Fifth = StringTable33.getFifthString();
    public static String stringTable33Sixth = StringTable33.getSixthString();
    public static String stringTable33Seventh = StringTable33.getSeventhString();
    public static String stringTable33Eighth = StringTable33.getEighthString();
    public static String stringTable33Ninth = StringTable33.getNinthString();
    public static String stringTable33Tenth = StringTable33.getTenthString();

    /**
     * StringTable34's ten values.
     */
    public static String stringTable34First = StringTable34.getFirstString();
    public static String stringTable34Second = StringTable34.getSecondString();
    public static String stringTable34Third = StringTable34.getThirdString();
    public static String stringTable34Fourth = StringTable34.getFourthString();
    public static String stringTable34Fifth = StringTable34.getFifthString();
    public static String stringTable34Sixth = StringTable34.getSixthString();
    public static String stringTable34Seventh = StringTable34.getSeventhString();
    public static String stringTable34Eighth = StringTable34.getEighthString();
    public static String stringTable34Ninth = StringTable34.getNinthString();
    public static String stringTable34Tenth = StringTable34.getTenthString();

    /**
     * StringTable35's values, loaded after table 34.
     */
    public static String stringTable35First = StringTable35.getFirstString();
    public static String stringTable35Second = StringTable35.getSecondString();
    public static String stringTable35Third = StringTable35.getThirdString();
    public static String stringTable35Fourth = StringTable35.getFourthString();
    public static String stringTable35Fifth = StringTable35.getFifthString();
    public static String stringTable35Sixth = StringTable35.getSixthString();
    public static String stringTable35Seventh = StringTable35.getSeventhString();
    public static String stringTable35Eighth = StringTable35.getEighthString();
    public static String stringTable35Ninth = StringTable35.getNinthString();
    public static String stringTable35Tenth = StringTable35.getTenthString();

    /**
     * StringTable36's ten values.
     */
    public static String stringTable36First = StringTable36.getFirstString();
    public static String stringTable36Second = StringTable36.getSecondString();
    public static String stringTable36Third = StringTable36.getThirdString();
    public static String stringTable36Fourth = StringTable36.getFourthString();
    public static String stringTable36Fifth = StringTable36.getFifthString();
    public static String stringTable36Sixth = StringTable36.getSixthString();
    public static String stringTable36Seventh = StringTable36.getSeventhString();
    public static String stringTable36Eighth = StringTable36.getEighthString();
    public static String stringTable36Ninth = StringTable36.getNinthString();
    public static String stringTable36Tenth = StringTable36.getTenthString();

    /**
     * StringTable37's values; each getter is tried at load and then only by isReady while its
     * field is empty.
     */
    public static String stringTable37First = StringTable37.getFirstString();
    public static String stringTable37Second = StringTable37.getSecondString();
    public static String stringTable37Third = StringTable37.getThirdString();
    public static String stringTable37Fourth = StringTable37.getFourthString();
    public static String stringTable37Fifth = StringTable37.getFifthString();
    public static String stringTable37Sixth = StringTable37.getSixthString();
    public static String stringTable37Seventh = StringTable37.getSeventhString();
    public static String stringTable37Eighth = StringTable37.getEighthString();
    public static String stringTable37Ninth = StringTable37.getNinthString();
    public static String stringTable37Tenth = StringTable37.getTenthString();

    /**
     * StringTable38's ten values.
     */
    public static String stringTable38First = StringTable38.getFirstString();
    public static String stringTable38Second = StringTable38.getSecondString();
    public static String stringTable38Third = StringTable38.getThirdString();
    public static String stringTable38Fourth = StringTable38.getFourthString();
    public static String stringTable38Fifth = StringTable38.getFifthString();
    public static String stringTable38Sixth = StringTable38.getSixthString();
    public static String stringTable38Seventh = StringTable38.getSeventhString();
    public static String stringTable38Eighth = StringTable38.getEighthString();
    public static String stringTable38Ninth = StringTable38.getNinthString();
    public static String stringTable38Tenth = StringTable38.getTenthString();

    /**
     * StringTable39's values.
     */
    public static String stringTable39First = StringTable39.getFirstString();
    public static String stringTable39Second = StringTable39.getSecondString();
    public static String stringTable39Third = StringTable39.getThirdString();
    public static String stringTable39Fourth = StringTable39.getFourthString();
    public static String stringTable39Fifth = StringTable39.getFifthString();
    public static String stringTable39Sixth = StringTable39.getSixthString();
    public static String stringTable39Seventh = StringTable39.getSeventhString();
    public static String stringTable39Eighth = StringTable39.getEighthString();
    public static String stringTable39Ninth = StringTable39.getNinthString();
    public static String stringTable39Tenth = StringTable39.getTenthString();

    /**
     * StringTable40's ten values.
     */
    public static String stringTable40First = StringTable40.getFirstString();
    public static String stringTable40Second = StringTable40.getSecondString();
    public static String stringTable40Third = StringTable40.getThirdString();
    public static String stringTable40Fourth = StringTable40.getFourthString();
    public static String stringTable40Fifth = StringTable40.getFifthString();
    public static String stringTable40Sixth = StringTable40.getSixthString();
    public static String stringTable40Seventh = StringTable40.getSeventhString();
    public static String stringTable40Eighth = StringTable40.getEighthString();
    public static String stringTable40Ninth = StringTable40.getNinthString();
    public static String stringTable40Tenth = StringTable40.getTenthString();

    /**
     * StringTable41's values, the last complete group of ten.
     */
    public static String stringTable41First = StringTable41.getFirstString();
    public static String stringTable41Second = StringTable41.getSecondString();
    public static String stringTable41Third = StringTable41.getThirdString();
    public static String stringTable41Fourth = StringTable41.getFourthString();
    public static String stringTable41Fifth = StringTable41.getFifthString();
    public static String stringTable41Sixth = StringTable41.getSixthString();
    public static String stringTable41Seventh = StringTable41.getSeventhString();
    public static String stringTable41Eighth = StringTable41.getEighthString();
    public static String stringTable41Ninth = StringTable41.getNinthString();
    public static String stringTable41Tenth = StringTable41.getTenthString();

    /**
     * Only three fields come from StringTable42, First to Third, and isReady checks those same
     * three last.
     */
    public static String stringTable42First = StringTable42.getFirstString();
    public static String stringTable42Second = StringTable42.getSecondString();
    public static String stringTable42Third = StringTable42.getThirdString();

    // Loads every string that is still empty; returns true only if all of them end up non-empty.
    public static boolean isReady()
    {
        // Starts false, so the first block alone decides whether the pass can report success;
        // every later block can only keep the flag or drop it to false, never raise it.
        boolean isAllReady = false;

        // Seed block. Unlike the rest it has an else branch, so an already filled
        // stringTable14First sets the flag true, and a refill that comes back non-empty does the
        // same. If this one field fails, the call returns false even when every other field fills.
        if(TextUtils.isEmpty(stringTable14First))
        {
            try
            {
                // The getter's result is stored before it is checked, so a null or empty return is
                // kept and the next isReady call tries this field again.
                stringTable14First = StringTable14.getFirstString();
                // No guard here because this line gives the flag its first real value. Example:
                // field null and the getter returns text, so the flag becomes true; the getter
                // returns an empty string instead, so the flag becomes false and the field now
                // holds that empty string.
                isAllReady = !TextUtils.isEmpty(stringTable14First);
            }
            catch(Exception exc)
            {
                // Only Exception is caught, so an Error from the getter leaves isReady at once and
                // skips every later block. The field keeps its old empty value because the
                // assignment never completed.
                exc.printStackTrace();
                // A throw counts the same as an empty result: the pass continues, but it can no
                // longer return true.
                isAllReady = false;
            }
        }
        else
            isAllReady = true;

        // From here on, each block is skipped outright when its field already has text, which
        // leaves the flag as it is. A filled field neither confirms nor spoils readiness, and the
        // seed block has already set the starting value.
        if(TextUtils.isEmpty(stringTable14Second))
        {
            try
            {
                // The refetch runs whatever the flag holds, so one failure earlier in the pass
                // does not stop this field from being filled now.
                stringTable14Second = StringTable14.getSecondString();
                // The guard keeps a false flag false: once an earlier field has failed, later
                // successes cannot flip it back. Example: Second refills to an empty string and
                // the flag drops; Third refills to text, the guard is false, and the flag stays
                // false.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable14Second);
            }
            catch(Exception exc)
            {
                // The exception is printed and swallowed so the remaining fields still get their
                // chance in this same pass.
                exc.printStackTrace();
                // No guard is needed here, since false is where the flag ends up either way.
                isAllReady = false;
            }
        }

        // Same pattern as the block before: a skip if already filled, otherwise store and then
        // test only while the flag is still true.
        if(TextUtils.isEmpty(stringTable14Third))
        {
            try
            {
                // Stored even when null or empty, which is what keeps this field eligible for the
                // next call.
                stringTable14Third = StringTable14.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable14Third);
            }
            catch(Exception exc)
            {
                // The trace goes to standard error; nothing else records which field failed, and
                // the return value does not say either.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable14Fourth))
        {
            try
            {
                stringTable14Fourth = StringTable14.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable14Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable14Fifth))
        {
            try
            {
                stringTable14Fifth = StringTable14.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable14Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable14Sixth))
        {
            try
            {
                stringTable14Sixth = StringTable14.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable14Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable14Seventh))
        {
            try
            {
                stringTable14Seventh = StringTable14.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable14Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable14Eighth))
        {
            try
            {
                stringTable14Eighth = StringTable14.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable14Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable14Ninth))
        {
            try
            {
                stringTable14Ninth = StringTable14.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable14Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable14 block. With every field of this table filled and no exceptions, the
        // flag is still whatever the seed block set it to.
        if(TextUtils.isEmpty(stringTable14Tenth))
        {
            try
            {
                stringTable14Tenth = StringTable14.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable14Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable15's ten blocks follow the guarded shape: check emptiness, refetch, store,
        // and consult the result only while the flag is still true.
        if(TextUtils.isEmpty(stringTable15First))
        {
            try
            {
                // This getter ran once already during class load; reaching this line means that
                // earlier result was null or empty.
                stringTable15First = StringTable15.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15First);
            }
            catch(Exception exc)
            {
                // A failure here does not undo fields filled earlier in this pass; they keep their
                // new text.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable15Second))
        {
            try
            {
                stringTable15Second = StringTable15.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable15Third))
        {
            try
            {
                stringTable15Third = StringTable15.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable15Fourth))
        {
            try
            {
                stringTable15Fourth = StringTable15.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable15Fifth))
        {
            try
            {
                stringTable15Fifth = StringTable15.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable15Sixth))
        {
            try
            {
                stringTable15Sixth = StringTable15.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable15Seventh))
        {
            try
            {
                stringTable15Seventh = StringTable15.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable15Eighth))
        {
            try
            {
                stringTable15Eighth = StringTable15.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable15Ninth))
        {
            try
            {
                stringTable15Ninth = StringTable15.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Trace across a table: if Third here refills to an empty string and Seventh refills to
        // text, the flag drops at Third and stays down at Seventh, yet both fields are stored.
        if(TextUtils.isEmpty(stringTable15Tenth))
        {
            try
            {
                stringTable15Tenth = StringTable15.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable15Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Table 11 is visited here, after 15 and before 16, matching the field declarations, so
        // any field's block sits at the same position in the sequence as its declaration.
        if(TextUtils.isEmpty(stringTable11First))
        {
            try
            {
                stringTable11First = StringTable11.getFirstString();
                // TextUtils.isEmpty is true for both null and zero-length text, so either result
                // leaves the field not ready; text made only of spaces counts as filled.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable11Second))
        {
            try
            {
                stringTable11Second = StringTable11.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable11Third))
        {
            try
            {
                stringTable11Third = StringTable11.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable11Fourth))
        {
            try
            {
                stringTable11Fourth = StringTable11.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable11Fifth))
        {
            try
            {
                stringTable11Fifth = StringTable11.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable11Sixth))
        {
            try
            {
                stringTable11Sixth = StringTable11.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable11Seventh))
        {
            try
            {
                stringTable11Seventh = StringTable11.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable11Eighth))
        {
            try
            {
                stringTable11Eighth = StringTable11.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable11Ninth))
        {
            try
            {
                stringTable11Ninth = StringTable11.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable11 block; the pass goes straight on to table 16, as the declarations do.
        if(TextUtils.isEmpty(stringTable11Tenth))
        {
            try
            {
                stringTable11Tenth = StringTable11.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable11Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // From table 16 through 32 the blocks run in numeric order, as the fields are declared.
        if(TextUtils.isEmpty(stringTable16First))
        {
            try
            {
                stringTable16First = StringTable16.getFirstString();
                // Only emptiness is tested; whatever non-empty text the getter returns is accepted
                // and stored as is.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable16Second))
        {
            try
            {
                stringTable16Second = StringTable16.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable16Third))
        {
            try
            {
                stringTable16Third = StringTable16.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable16Fourth))
        {
            try
            {
                stringTable16Fourth = StringTable16.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable16Fifth))
        {
            try
            {
                stringTable16Fifth = StringTable16.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable16Sixth))
        {
            try
            {
                stringTable16Sixth = StringTable16.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable16Seventh))
        {
            try
            {
                stringTable16Seventh = StringTable16.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable16Eighth))
        {
            try
            {
                stringTable16Eighth = StringTable16.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable16Ninth))
        {
            try
            {
                stringTable16Ninth = StringTable16.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Each block reads and writes only its own field; blocks affect one another only through
        // the shared flag.
        if(TextUtils.isEmpty(stringTable16Tenth))
        {
            try
            {
                stringTable16Tenth = StringTable16.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable16Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // When every field is already filled, a call makes no getter calls at all: the seed block
        // sets true through its else branch and every later block, these included, is skipped.
        if(TextUtils.isEmpty(stringTable17First))
        {
            try
            {
                stringTable17First = StringTable17.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17First);
            }
            catch(Exception exc)
            {
                // Catching here lets the pass reach table 18 and beyond even when a StringTable17
                // getter throws.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable17Second))
        {
            try
            {
                stringTable17Second = StringTable17.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable17Third))
        {
            try
            {
                stringTable17Third = StringTable17.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable17Fourth))
        {
            try
            {
                stringTable17Fourth = StringTable17.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable17Fifth))
        {
            try
            {
                stringTable17Fifth = StringTable17.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable17Sixth))
        {
            try
            {
                stringTable17Sixth = StringTable17.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable17Seventh))
        {
            try
            {
                stringTable17Seventh = StringTable17.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable17Eighth))
        {
            try
            {
                stringTable17Eighth = StringTable17.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable17Ninth))
        {
            try
            {
                stringTable17Ninth = StringTable17.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // A getter that keeps returning empty is called again on every isReady call, because its
        // field never leaves the empty state.
        if(TextUtils.isEmpty(stringTable17Tenth))
        {
            try
            {
                stringTable17Tenth = StringTable17.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable17Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable18 blocks. A false return does not mean nothing loaded: fields refilled in
        // this pass keep their text even when the result is false.
        if(TextUtils.isEmpty(stringTable18First))
        {
            try
            {
                // The assignment replaces a null or empty value, so no earlier content is lost by
                // writing here.
                stringTable18First = StringTable18.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable18Second))
        {
            try
            {
                stringTable18Second = StringTable18.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable18Third))
        {
            try
            {
                stringTable18Third = StringTable18.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable18Fourth))
        {
            try
            {
                stringTable18Fourth = StringTable18.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable18Fifth))
        {
            try
            {
                stringTable18Fifth = StringTable18.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable18Sixth))
        {
            try
            {
                stringTable18Sixth = StringTable18.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable18Seventh))
        {
            try
            {
                stringTable18Seventh = StringTable18.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable18Eighth))
        {
            try
            {
                stringTable18Eighth = StringTable18.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable18Ninth))
        {
            try
            {
                stringTable18Ninth = StringTable18.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // After this block the flag reflects all of tables 14, 15, 11, 16, 17 and 18 seen so far
        // in this pass.
        if(TextUtils.isEmpty(stringTable18Tenth))
        {
            try
            {
                stringTable18Tenth = StringTable18.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable18Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable19 blocks, same contract: skip when filled, otherwise refetch, store, and
        // test while the flag is true.
        if(TextUtils.isEmpty(stringTable19First))
        {
            try
            {
                stringTable19First = StringTable19.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19First);
            }
            catch(Exception exc)
            {
                // Printing and continuing means a single bad getter costs one stack trace per
                // call, repeated on each later call while its field stays empty.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable19Second))
        {
            try
            {
                stringTable19Second = StringTable19.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable19Third))
        {
            try
            {
                stringTable19Third = StringTable19.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable19Fourth))
        {
            try
            {
                stringTable19Fourth = StringTable19.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable19Fifth))
        {
            try
            {
                stringTable19Fifth = StringTable19.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable19Sixth))
        {
            try
            {
                stringTable19Sixth = StringTable19.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable19Seventh))
        {
            try
            {
                stringTable19Seventh = StringTable19.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable19Eighth))
        {
            try
            {
                stringTable19Eighth = StringTable19.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable19Ninth))
        {
            try
            {
                stringTable19Ninth = StringTable19.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable19 block.
        if(TextUtils.isEmpty(stringTable19Tenth))
        {
            try
            {
                stringTable19Tenth = StringTable19.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable19Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable20 blocks. The order of blocks does not change which fields end up filled; it
        // matters only for the seed block's role and for the order of printed traces.
        if(TextUtils.isEmpty(stringTable20First))
        {
            try
            {
                stringTable20First = StringTable20.getFirstString();
                // Example: the flag is true, this field is empty and the getter returns text, so
                // the guard passes and the flag stays true.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable20Second))
        {
            try
            {
                stringTable20Second = StringTable20.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable20Third))
        {
            try
            {
                stringTable20Third = StringTable20.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable20Fourth))
        {
            try
            {
                stringTable20Fourth = StringTable20.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable20Fifth))
        {
            try
            {
                stringTable20Fifth = StringTable20.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable20Sixth))
        {
            try
            {
                stringTable20Sixth = StringTable20.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable20Seventh))
        {
            try
            {
                stringTable20Seventh = StringTable20.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable20Eighth))
        {
            try
            {
                stringTable20Eighth = StringTable20.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable20Ninth))
        {
            try
            {
                stringTable20Ninth = StringTable20.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable20 block.
        if(TextUtils.isEmpty(stringTable20Tenth))
        {
            try
            {
                stringTable20Tenth = StringTable20.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable20Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable21 blocks. Other code can assign these public fields between calls, and any
        // set back to null or empty is fetched again here.
        if(TextUtils.isEmpty(stringTable21First))
        {
            try
            {
                stringTable21First = StringTable21.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21First);
            }
            catch(Exception exc)
            {
                // An exception leaves the field as it was; since it was empty to reach this block,
                // it is still empty afterward.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable21Second))
        {
            try
            {
                stringTable21Second = StringTable21.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable21Third))
        {
            try
            {
                stringTable21Third = StringTable21.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable21Fourth))
        {
            try
            {
                stringTable21Fourth = StringTable21.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable21Fifth))
        {
            try
            {
                stringTable21Fifth = StringTable21.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable21Sixth))
        {
            try
            {
                stringTable21Sixth = StringTable21.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable21Seventh))
        {
            try
            {
                stringTable21Seventh = StringTable21.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable21Eighth))
        {
            try
            {
                stringTable21Eighth = StringTable21.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable21Ninth))
        {
            try
            {
                stringTable21Ninth = StringTable21.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable21 block; table 22 follows.
        if(TextUtils.isEmpty(stringTable21Tenth))
        {
            try
            {
                stringTable21Tenth = StringTable21.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable21Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable22 blocks, each independent apart from the shared flag.
        if(TextUtils.isEmpty(stringTable22First))
        {
            try
            {
                // The getter call is the only work done for a field that was empty; nothing else
                // is recomputed.
                stringTable22First = StringTable22.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable22Second))
        {
            try
            {
                stringTable22Second = StringTable22.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable22Third))
        {
            try
            {
                stringTable22Third = StringTable22.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable22Fourth))
        {
            try
            {
                stringTable22Fourth = StringTable22.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable22Fifth))
        {
            try
            {
                stringTable22Fifth = StringTable22.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable22Sixth))
        {
            try
            {
                stringTable22Sixth = StringTable22.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable22Seventh))
        {
            try
            {
                stringTable22Seventh = StringTable22.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable22Eighth))
        {
            try
            {
                stringTable22Eighth = StringTable22.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable22Ninth))
        {
            try
            {
                stringTable22Ninth = StringTable22.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable22 block.
        if(TextUtils.isEmpty(stringTable22Tenth))
        {
            try
            {
                stringTable22Tenth = StringTable22.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable22Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable23 blocks. The pass is never cut short: every empty field in every table is
        // retried, whatever the flag holds.
        if(TextUtils.isEmpty(stringTable23First))
        {
            try
            {
                stringTable23First = StringTable23.getFirstString();
                // Example: the flag is already false and this field refills with text; the field
                // is stored but the guard skips the test, so the flag stays false.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable23Second))
        {
            try
            {
                stringTable23Second = StringTable23.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable23Third))
        {
            try
            {
                stringTable23Third = StringTable23.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable23Fourth))
        {
            try
            {
                stringTable23Fourth = StringTable23.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable23Fifth))
        {
            try
            {
                stringTable23Fifth = StringTable23.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable23Sixth))
        {
            try
            {
                stringTable23Sixth = StringTable23.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable23Seventh))
        {
            try
            {
                stringTable23Seventh = StringTable23.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable23Eighth))
        {
            try
            {
                stringTable23Eighth = StringTable23.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable23Ninth))
        {
            try
            {
                stringTable23Ninth = StringTable23.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable23 block.
        if(TextUtils.isEmpty(stringTable23Tenth))
        {
            try
            {
                stringTable23Tenth = StringTable23.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable23Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable24 blocks. Repeated calls are cheap once everything has filled, since each
        // block then costs only one emptiness check.
        if(TextUtils.isEmpty(stringTable24First))
        {
            try
            {
                stringTable24First = StringTable24.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24First);
            }
            catch(Exception exc)
            {
                // Only Exception subtypes land here; an Error from the getter would end isReady
                // without a return value.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable24Second))
        {
            try
            {
                stringTable24Second = StringTable24.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable24Third))
        {
            try
            {
                stringTable24Third = StringTable24.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable24Fourth))
        {
            try
            {
                stringTable24Fourth = StringTable24.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable24Fifth))
        {
            try
            {
                stringTable24Fifth = StringTable24.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable24Sixth))
        {
            try
            {
                stringTable24Sixth = StringTable24.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable24Seventh))
        {
            try
            {
                stringTable24Seventh = StringTable24.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable24Eighth))
        {
            try
            {
                stringTable24Eighth = StringTable24.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable24Ninth))
        {
            try
            {
                stringTable24Ninth = StringTable24.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable24 block.
        if(TextUtils.isEmpty(stringTable24Tenth))
        {
            try
            {
                stringTable24Tenth = StringTable24.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable24Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable25 blocks.
        if(TextUtils.isEmpty(stringTable25First))
        {
            try
            {
                // Reaching this line means class load, or an earlier isReady call, left the field
                // null or empty.
                stringTable25First = StringTable25.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable25Second))
        {
            try
            {
                stringTable25Second = StringTable25.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable25Third))
        {
            try
            {
                stringTable25Third = StringTable25.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable25Fourth))
        {
            try
            {
                stringTable25Fourth = StringTable25.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable25Fifth))
        {
            try
            {
                stringTable25Fifth = StringTable25.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable25Sixth))
        {
            try
            {
                stringTable25Sixth = StringTable25.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable25Seventh))
        {
            try
            {
                stringTable25Seventh = StringTable25.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable25Eighth))
        {
            try
            {
                stringTable25Eighth = StringTable25.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable25Ninth))
        {
            try
            {
                stringTable25Ninth = StringTable25.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable25 block.
        if(TextUtils.isEmpty(stringTable25Tenth))
        {
            try
            {
                stringTable25Tenth = StringTable25.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable25Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable26 blocks, same contract as the rest.
        if(TextUtils.isEmpty(stringTable26First))
        {
            try
            {
                stringTable26First = StringTable26.getFirstString();
                // The result is judged by emptiness alone, so a non-empty value counts as ready
                // whatever its content.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable26Second))
        {
            try
            {
                stringTable26Second = StringTable26.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable26Third))
        {
            try
            {
                stringTable26Third = StringTable26.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable26Fourth))
        {
            try
            {
                stringTable26Fourth = StringTable26.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable26Fifth))
        {
            try
            {
                stringTable26Fifth = StringTable26.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable26Sixth))
        {
            try
            {
                stringTable26Sixth = StringTable26.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable26Seventh))
        {
            try
            {
                stringTable26Seventh = StringTable26.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable26Eighth))
        {
            try
            {
                stringTable26Eighth = StringTable26.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable26Ninth))
        {
            try
            {
                stringTable26Ninth = StringTable26.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable26 block.
        if(TextUtils.isEmpty(stringTable26Tenth))
        {
            try
            {
                stringTable26Tenth = StringTable26.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable26Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable27 blocks. A single empty or throwing field anywhere in the pass is enough to
        // make the call return false.
        if(TextUtils.isEmpty(stringTable27First))
        {
            try
            {
                stringTable27First = StringTable27.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27First);
            }
            catch(Exception exc)
            {
                // Stack traces are the only record of which getter threw; the caller sees only the
                // false result.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable27Second))
        {
            try
            {
                stringTable27Second = StringTable27.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable27Third))
        {
            try
            {
                stringTable27Third = StringTable27.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable27Fourth))
        {
            try
            {
                stringTable27Fourth = StringTable27.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable27Fifth))
        {
            try
            {
                stringTable27Fifth = StringTable27.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable27Sixth))
        {
            try
            {
                stringTable27Sixth = StringTable27.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable27Seventh))
        {
            try
            {
                stringTable27Seventh = StringTable27.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable27Eighth))
        {
            try
            {
                stringTable27Eighth = StringTable27.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable27Ninth))
        {
            try
            {
                stringTable27Ninth = StringTable27.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable27 block.
        if(TextUtils.isEmpty(stringTable27Tenth))
        {
            try
            {
                stringTable27Tenth = StringTable27.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable27Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable28 blocks.
        if(TextUtils.isEmpty(stringTable28First))
        {
            try
            {
                // Storing first and testing afterward means the field and the flag always agree on
                // this field's state at the end of the block.
                stringTable28First = StringTable28.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable28Second))
        {
            try
            {
                stringTable28Second = StringTable28.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable28Third))
        {
            try
            {
                stringTable28Third = StringTable28.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable28Fourth))
        {
            try
            {
                stringTable28Fourth = StringTable28.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable28Fifth))
        {
            try
            {
                stringTable28Fifth = StringTable28.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable28Sixth))
        {
            try
            {
                stringTable28Sixth = StringTable28.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable28Seventh))
        {
            try
            {
                stringTable28Seventh = StringTable28.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable28Eighth))
        {
            try
            {
                stringTable28Eighth = StringTable28.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable28Ninth))
        {
            try
            {
                stringTable28Ninth = StringTable28.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable28 block.
        if(TextUtils.isEmpty(stringTable28Tenth))
        {
            try
            {
                stringTable28Tenth = StringTable28.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable28Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable29 blocks. A field filled in an earlier call is skipped here and never
        // fetched again by isReady.
        if(TextUtils.isEmpty(stringTable29First))
        {
            try
            {
                stringTable29First = StringTable29.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                // Setting false directly is enough because the flag can never climb back to true
                // later in the pass.
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable29Second))
        {
            try
            {
                stringTable29Second = StringTable29.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable29Third))
        {
            try
            {
                stringTable29Third = StringTable29.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable29Fourth))
        {
            try
            {
                stringTable29Fourth = StringTable29.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable29Fifth))
        {
            try
            {
                stringTable29Fifth = StringTable29.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable29Sixth))
        {
            try
            {
                stringTable29Sixth = StringTable29.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable29Seventh))
        {
            try
            {
                stringTable29Seventh = StringTable29.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable29Eighth))
        {
            try
            {
                stringTable29Eighth = StringTable29.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable29Ninth))
        {
            try
            {
                stringTable29Ninth = StringTable29.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable29 block.
        if(TextUtils.isEmpty(stringTable29Tenth))
        {
            try
            {
                stringTable29Tenth = StringTable29.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable29Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable30 blocks.
        if(TextUtils.isEmpty(stringTable30First))
        {
            try
            {
                // Example: on a second call after a first call returned false, only the fields
                // still empty are fetched, so this line runs only if this field failed before.
                stringTable30First = StringTable30.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable30Second))
        {
            try
            {
                stringTable30Second = StringTable30.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable30Third))
        {
            try
            {
                stringTable30Third = StringTable30.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable30Fourth))
        {
            try
            {
                stringTable30Fourth = StringTable30.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable30Fifth))
        {
            try
            {
                stringTable30Fifth = StringTable30.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable30Sixth))
        {
            try
            {
                stringTable30Sixth = StringTable30.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable30Seventh))
        {
            try
            {
                stringTable30Seventh = StringTable30.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable30Eighth))
        {
            try
            {
                stringTable30Eighth = StringTable30.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable30Ninth))
        {
            try
            {
                stringTable30Ninth = StringTable30.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable30 block.
        if(TextUtils.isEmpty(stringTable30Tenth))
        {
            try
            {
                stringTable30Tenth = StringTable30.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable30Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable31 blocks.
        if(TextUtils.isEmpty(stringTable31First))
        {
            try
            {
                stringTable31First = StringTable31.getFirstString();
                // The guard skips the emptiness test but never the fetch, so the field is
                // refreshed even after the result of the pass is already decided.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable31Second))
        {
            try
            {
                stringTable31Second = StringTable31.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable31Third))
        {
            try
            {
                stringTable31Third = StringTable31.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable31Fourth))
        {
            try
            {
                stringTable31Fourth = StringTable31.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable31Fifth))
        {
            try
            {
                stringTable31Fifth = StringTable31.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable31Sixth))
        {
            try
            {
                stringTable31Sixth = StringTable31.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable31Seventh))
        {
            try
            {
                stringTable31Seventh = StringTable31.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable31Eighth))
        {
            try
            {
                stringTable31Eighth = StringTable31.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable31Ninth))
        {
            try
            {
                stringTable31Ninth = StringTable31.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable31 block; table 32 ends the run from 16.
        if(TextUtils.isEmpty(stringTable31Tenth))
        {
            try
            {
                stringTable31Tenth = StringTable31.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable31Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable32 blocks, the last of the run from 16 to 32.
        if(TextUtils.isEmpty(stringTable32First))
        {
            try
            {
                stringTable32First = StringTable32.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32First);
            }
            catch(Exception exc)
            {
                // Catching per field keeps a failure in table 32 from affecting tables 1 to 42
                // that follow.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable32Second))
        {
            try
            {
                stringTable32Second = StringTable32.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable32Third))
        {
            try
            {
                stringTable32Third = StringTable32.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable32Fourth))
        {
            try
            {
                stringTable32Fourth = StringTable32.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable32Fifth))
        {
            try
            {
                stringTable32Fifth = StringTable32.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable32Sixth))
        {
            try
            {
                stringTable32Sixth = StringTable32.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable32Seventh))
        {
            try
            {
                stringTable32Seventh = StringTable32.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable32Eighth))
        {
            try
            {
                stringTable32Eighth = StringTable32.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable32Ninth))
        {
            try
            {
                stringTable32Ninth = StringTable32.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable32 block; the pass now turns to table 1.
        if(TextUtils.isEmpty(stringTable32Tenth))
        {
            try
            {
                stringTable32Tenth = StringTable32.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable32Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable1 blocks come here, after table 32, mirroring where its fields are declared.
        if(TextUtils.isEmpty(stringTable1First))
        {
            try
            {
                // As elsewhere, a null or empty result is stored, so the next call tries again.
                stringTable1First = StringTable1.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable1Second))
        {
            try
            {
                stringTable1Second = StringTable1.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable1Third))
        {
            try
            {
                stringTable1Third = StringTable1.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable1Fourth))
        {
            try
            {
                stringTable1Fourth = StringTable1.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable1Fifth))
        {
            try
            {
                stringTable1Fifth = StringTable1.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable1Sixth))
        {
            try
            {
                stringTable1Sixth = StringTable1.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable1Seventh))
        {
            try
            {
                stringTable1Seventh = StringTable1.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable1Eighth))
        {
            try
            {
                stringTable1Eighth = StringTable1.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable1Ninth))
        {
            try
            {
                stringTable1Ninth = StringTable1.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable1 block.
        if(TextUtils.isEmpty(stringTable1Tenth))
        {
            try
            {
                stringTable1Tenth = StringTable1.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable1Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable2 blocks.
        if(TextUtils.isEmpty(stringTable2First))
        {
            try
            {
                stringTable2First = StringTable2.getFirstString();
                // Example: the flag is true and this getter returns null; isEmpty(null) is true,
                // so the flag becomes false for the rest of the pass.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable2Second))
        {
            try
            {
                stringTable2Second = StringTable2.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable2Third))
        {
            try
            {
                stringTable2Third = StringTable2.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable2Fourth))
        {
            try
            {
                stringTable2Fourth = StringTable2.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable2Fifth))
        {
            try
            {
                stringTable2Fifth = StringTable2.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable2Sixth))
        {
            try
            {
                stringTable2Sixth = StringTable2.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable2Seventh))
        {
            try
            {
                stringTable2Seventh = StringTable2.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable2Eighth))
        {
            try
            {
                stringTable2Eighth = StringTable2.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable2Ninth))
        {
            try
            {
                stringTable2Ninth = StringTable2.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable2 block.
        if(TextUtils.isEmpty(stringTable2Tenth))
        {
            try
            {
                stringTable2Tenth = StringTable2.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable2Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable3 blocks, same contract.
        if(TextUtils.isEmpty(stringTable3First))
        {
            try
            {
                stringTable3First = StringTable3.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3First);
            }
            catch(Exception exc)
            {
                // The exception does not propagate, so a caller of isReady never sees it; only the
                // printed trace shows it.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable3Second))
        {
            try
            {
                stringTable3Second = StringTable3.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable3Third))
        {
            try
            {
                stringTable3Third = StringTable3.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable3Fourth))
        {
            try
            {
                stringTable3Fourth = StringTable3.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable3Fifth))
        {
            try
            {
                stringTable3Fifth = StringTable3.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable3Sixth))
        {
            try
            {
                stringTable3Sixth = StringTable3.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable3Seventh))
        {
            try
            {
                stringTable3Seventh = StringTable3.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable3Eighth))
        {
            try
            {
                stringTable3Eighth = StringTable3.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable3Ninth))
        {
            try
            {
                stringTable3Ninth = StringTable3.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable3 block.
        if(TextUtils.isEmpty(stringTable3Tenth))
        {
            try
            {
                stringTable3Tenth = StringTable3.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable3Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable4 blocks.
        if(TextUtils.isEmpty(stringTable4First))
        {
            try
            {
                // Reached only when this field is empty; a filled field skips the whole block
                // including the getter call.
                stringTable4First = StringTable4.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable4Second))
        {
            try
            {
                stringTable4Second = StringTable4.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable4Third))
        {
            try
            {
                stringTable4Third = StringTable4.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable4Fourth))
        {
            try
            {
                stringTable4Fourth = StringTable4.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable4Fifth))
        {
            try
            {
                stringTable4Fifth = StringTable4.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable4Sixth))
        {
            try
            {
                stringTable4Sixth = StringTable4.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable4Seventh))
        {
            try
            {
                stringTable4Seventh = StringTable4.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable4Eighth))
        {
            try
            {
                stringTable4Eighth = StringTable4.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable4Ninth))
        {
            try
            {
                stringTable4Ninth = StringTable4.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable4 block.
        if(TextUtils.isEmpty(stringTable4Tenth))
        {
            try
            {
                stringTable4Tenth = StringTable4.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable4Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable5 blocks.
        if(TextUtils.isEmpty(stringTable5First))
        {
            try
            {
                stringTable5First = StringTable5.getFirstString();
                // Once the flag is false, this guard saves only the emptiness test; the getter has
                // already run on the line above.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable5Second))
        {
            try
            {
                stringTable5Second = StringTable5.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable5Third))
        {
            try
            {
                stringTable5Third = StringTable5.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable5Fourth))
        {
            try
            {
                stringTable5Fourth = StringTable5.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable5Fifth))
        {
            try
            {
                stringTable5Fifth = StringTable5.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable5Sixth))
        {
            try
            {
                stringTable5Sixth = StringTable5.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable5Seventh))
        {
            try
            {
                stringTable5Seventh = StringTable5.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable5Eighth))
        {
            try
            {
                stringTable5Eighth = StringTable5.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable5Ninth))
        {
            try
            {
                stringTable5Ninth = StringTable5.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable5 block.
        if(TextUtils.isEmpty(stringTable5Tenth))
        {
            try
            {
                stringTable5Tenth = StringTable5.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable5Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable6 blocks.
        if(TextUtils.isEmpty(stringTable6First))
        {
            try
            {
                stringTable6First = StringTable6.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6First);
            }
            catch(Exception exc)
            {
                // Like every catch in this method, it swallows the exception after printing it and
                // lets the pass continue.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable6Second))
        {
            try
            {
                stringTable6Second = StringTable6.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable6Third))
        {
            try
            {
                stringTable6Third = StringTable6.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable6Fourth))
        {
            try
            {
                stringTable6Fourth = StringTable6.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable6Fifth))
        {
            try
            {
                stringTable6Fifth = StringTable6.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable6Sixth))
        {
            try
            {
                stringTable6Sixth = StringTable6.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable6Seventh))
        {
            try
            {
                stringTable6Seventh = StringTable6.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable6Eighth))
        {
            try
            {
                stringTable6Eighth = StringTable6.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable6Ninth))
        {
            try
            {
                stringTable6Ninth = StringTable6.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable6 block.
        if(TextUtils.isEmpty(stringTable6Tenth))
        {
            try
            {
                stringTable6Tenth = StringTable6.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable6Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable7 blocks.
        if(TextUtils.isEmpty(stringTable7First))
        {
            try
            {
                // Non-empty text returned here is final for isReady: the next call sees the field
                // filled and skips it.
                stringTable7First = StringTable7.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable7Second))
        {
            try
            {
                stringTable7Second = StringTable7.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable7Third))
        {
            try
            {
                stringTable7Third = StringTable7.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable7Fourth))
        {
            try
            {
                stringTable7Fourth = StringTable7.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable7Fifth))
        {
            try
            {
                stringTable7Fifth = StringTable7.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable7Sixth))
        {
            try
            {
                stringTable7Sixth = StringTable7.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable7Seventh))
        {
            try
            {
                stringTable7Seventh = StringTable7.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable7Eighth))
        {
            try
            {
                stringTable7Eighth = StringTable7.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable7Ninth))
        {
            try
            {
                stringTable7Ninth = StringTable7.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable7 block.
        if(TextUtils.isEmpty(stringTable7Tenth))
        {
            try
            {
                stringTable7Tenth = StringTable7.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable7Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable8 blocks.
        if(TextUtils.isEmpty(stringTable8First))
        {
            try
            {
                stringTable8First = StringTable8.getFirstString();
                // With the flag true, a whitespace-only result still keeps it true, since isEmpty
                // checks length only.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable8Second))
        {
            try
            {
                stringTable8Second = StringTable8.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable8Third))
        {
            try
            {
                stringTable8Third = StringTable8.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable8Fourth))
        {
            try
            {
                stringTable8Fourth = StringTable8.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable8Fifth))
        {
            try
            {
                stringTable8Fifth = StringTable8.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable8Sixth))
        {
            try
            {
                stringTable8Sixth = StringTable8.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable8Seventh))
        {
            try
            {
                stringTable8Seventh = StringTable8.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable8Eighth))
        {
            try
            {
                stringTable8Eighth = StringTable8.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable8Ninth))
        {
            try
            {
                stringTable8Ninth = StringTable8.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable8 block.
        if(TextUtils.isEmpty(stringTable8Tenth))
        {
            try
            {
                stringTable8Tenth = StringTable8.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable8Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable9 blocks.
        if(TextUtils.isEmpty(stringTable9First))
        {
            try
            {
                stringTable9First = StringTable9.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9First);
            }
            catch(Exception exc)
            {
                // A failing getter here does not change table 9's other fields; each has its own
                // block and catch.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable9Second))
        {
            try
            {
                stringTable9Second = StringTable9.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable9Third))
        {
            try
            {
                stringTable9Third = StringTable9.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable9Fourth))
        {
            try
            {
                stringTable9Fourth = StringTable9.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable9Fifth))
        {
            try
            {
                stringTable9Fifth = StringTable9.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable9Sixth))
        {
            try
            {
                stringTable9Sixth = StringTable9.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable9Seventh))
        {
            try
            {
                stringTable9Seventh = StringTable9.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable9Eighth))
        {
            try
            {
                stringTable9Eighth = StringTable9.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable9Ninth))
        {
            try
            {
                stringTable9Ninth = StringTable9.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable9 block.
        if(TextUtils.isEmpty(stringTable9Tenth))
        {
            try
            {
                stringTable9Tenth = StringTable9.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable9Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable10 blocks close the run from 1 to 10; table 12 comes next, table 11 having
        // been handled near the top.
        if(TextUtils.isEmpty(stringTable10First))
        {
            try
            {
                // Fetched again only because its field is null or empty at this point of the pass.
                stringTable10First = StringTable10.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable10Second))
        {
            try
            {
                stringTable10Second = StringTable10.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable10Third))
        {
            try
            {
                stringTable10Third = StringTable10.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable10Fourth))
        {
            try
            {
                stringTable10Fourth = StringTable10.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable10Fifth))
        {
            try
            {
                stringTable10Fifth = StringTable10.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable10Sixth))
        {
            try
            {
                stringTable10Sixth = StringTable10.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable10Seventh))
        {
            try
            {
                stringTable10Seventh = StringTable10.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable10Eighth))
        {
            try
            {
                stringTable10Eighth = StringTable10.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable10Ninth))
        {
            try
            {
                stringTable10Ninth = StringTable10.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable10 block.
        if(TextUtils.isEmpty(stringTable10Tenth))
        {
            try
            {
                stringTable10Tenth = StringTable10.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable10Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable12 blocks follow table 10 because table 11's fields were declared, and are
        // checked, near the top.
        if(TextUtils.isEmpty(stringTable12First))
        {
            try
            {
                stringTable12First = StringTable12.getFirstString();
                // Same guarded test: it can keep the flag true or drop it, never raise it.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable12Second))
        {
            try
            {
                stringTable12Second = StringTable12.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable12Third))
        {
            try
            {
                stringTable12Third = StringTable12.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable12Fourth))
        {
            try
            {
                stringTable12Fourth = StringTable12.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable12Fifth))
        {
            try
            {
                stringTable12Fifth = StringTable12.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable12Sixth))
        {
            try
            {
                stringTable12Sixth = StringTable12.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable12Seventh))
        {
            try
            {
                stringTable12Seventh = StringTable12.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable12Eighth))
        {
            try
            {
                stringTable12Eighth = StringTable12.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable12Ninth))
        {
            try
            {
                stringTable12Ninth = StringTable12.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable12 block.
        if(TextUtils.isEmpty(stringTable12Tenth))
        {
            try
            {
                stringTable12Tenth = StringTable12.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable12Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable13 blocks, the last before the run from 33.
        if(TextUtils.isEmpty(stringTable13First))
        {
            try
            {
                stringTable13First = StringTable13.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13First);
            }
            catch(Exception exc)
            {
                // A thrown exception and an empty return lead to the same outcome for the result;
                // only the printed trace tells them apart.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable13Second))
        {
            try
            {
                stringTable13Second = StringTable13.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable13Third))
        {
            try
            {
                stringTable13Third = StringTable13.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable13Fourth))
        {
            try
            {
                stringTable13Fourth = StringTable13.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable13Fifth))
        {
            try
            {
                stringTable13Fifth = StringTable13.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable13Sixth))
        {
            try
            {
                stringTable13Sixth = StringTable13.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable13Seventh))
        {
            try
            {
                stringTable13Seventh = StringTable13.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable13Eighth))
        {
            try
            {
                stringTable13Eighth = StringTable13.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable13Ninth))
        {
            try
            {
                stringTable13Ninth = StringTable13.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable13 block.
        if(TextUtils.isEmpty(stringTable13Tenth))
        {
            try
            {
                stringTable13Tenth = StringTable13.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable13Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Tables 33 to 41 follow in numeric order, ten blocks each.
        if(TextUtils.isEmpty(stringTable33First))
        {
            try
            {
                // Example: two calls in a row, the first fails here and the second's getter
                // returns text; the second call can return true if nothing else fails, because the
                // flag starts false again and is re-seeded on each call.
                stringTable33First = StringTable33.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable33Second))
        {
            try
            {
                stringTable33Second = StringTable33.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable33Third))
        {
            try
            {
                stringTable33Third = StringTable33.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable33Fourth))
        {
            try
            {
                stringTable33Fourth = StringTable33.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable33Fifth))
        {
            try
            {
                stringTable33Fifth = StringTable33.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable33Sixth))
        {
            try
            {
                stringTable33Sixth = StringTable33.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable33Seventh))
        {
            try
            {
                stringTable33Seventh = StringTable33.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable33Eighth))
        {
            try
            {
                stringTable33Eighth = StringTable33.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable33Ninth))
        {
            try
            {
                stringTable33Ninth = StringTable33.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable33 block.
        if(TextUtils.isEmpty(stringTable33Tenth))
        {
            try
            {
                stringTable33Tenth = StringTable33.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable33Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable34 blocks.
        if(TextUtils.isEmpty(stringTable34First))
        {
            try
            {
                stringTable34First = StringTable34.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34First);
            }
            catch(Exception exc)
            {
                // After this catch the field is still empty, so a later isReady call will run this
                // getter again.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable34Second))
        {
            try
            {
                stringTable34Second = StringTable34.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable34Third))
        {
            try
            {
                stringTable34Third = StringTable34.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable34Fourth))
        {
            try
            {
                stringTable34Fourth = StringTable34.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable34Fifth))
        {
            try
            {
                stringTable34Fifth = StringTable34.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable34Sixth))
        {
            try
            {
                stringTable34Sixth = StringTable34.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable34Seventh))
        {
            try
            {
                stringTable34Seventh = StringTable34.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable34Eighth))
        {
            try
            {
                stringTable34Eighth = StringTable34.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable34Ninth))
        {
            try
            {
                stringTable34Ninth = StringTable34.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable34 block.
        if(TextUtils.isEmpty(stringTable34Tenth))
        {
            try
            {
                stringTable34Tenth = StringTable34.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable34Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable35 blocks.
        if(TextUtils.isEmpty(stringTable35First))
        {
            try
            {
                stringTable35First = StringTable35.getFirstString();
                // The flag is a local variable, so nothing of one call's result carries into the
                // next except the fields themselves.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable35Second))
        {
            try
            {
                stringTable35Second = StringTable35.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable35Third))
        {
            try
            {
                stringTable35Third = StringTable35.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable35Fourth))
        {
            try
            {
                stringTable35Fourth = StringTable35.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable35Fifth))
        {
            try
            {
                stringTable35Fifth = StringTable35.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable35Sixth))
        {
            try
            {
                stringTable35Sixth = StringTable35.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable35Seventh))
        {
            try
            {
                stringTable35Seventh = StringTable35.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable35Eighth))
        {
            try
            {
                stringTable35Eighth = StringTable35.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable35Ninth))
        {
            try
            {
                stringTable35Ninth = StringTable35.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable35 block.
        if(TextUtils.isEmpty(stringTable35Tenth))
        {
            try
            {
                stringTable35Tenth = StringTable35.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable35Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable36 blocks.
        if(TextUtils.isEmpty(stringTable36First))
        {
            try
            {
                stringTable36First = StringTable36.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36First);
            }
            catch(Exception exc)
            {
                // The catch covers only this field's getter and assignment; the emptiness test
                // inside the try cannot itself throw.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable36Second))
        {
            try
            {
                stringTable36Second = StringTable36.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable36Third))
        {
            try
            {
                stringTable36Third = StringTable36.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable36Fourth))
        {
            try
            {
                stringTable36Fourth = StringTable36.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable36Fifth))
        {
            try
            {
                stringTable36Fifth = StringTable36.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable36Sixth))
        {
            try
            {
                stringTable36Sixth = StringTable36.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable36Seventh))
        {
            try
            {
                stringTable36Seventh = StringTable36.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable36Eighth))
        {
            try
            {
                stringTable36Eighth = StringTable36.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable36Ninth))
        {
            try
            {
                stringTable36Ninth = StringTable36.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable36 block.
        if(TextUtils.isEmpty(stringTable36Tenth))
        {
            try
            {
                stringTable36Tenth = StringTable36.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable36Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable37 blocks.
        if(TextUtils.isEmpty(stringTable37First))
        {
            try
            {
                // Writes go straight to the public static field, so other classes reading it after
                // this line see the new value.
                stringTable37First = StringTable37.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable37Second))
        {
            try
            {
                stringTable37Second = StringTable37.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable37Third))
        {
            try
            {
                stringTable37Third = StringTable37.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable37Fourth))
        {
            try
            {
                stringTable37Fourth = StringTable37.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable37Fifth))
        {
            try
            {
                stringTable37Fifth = StringTable37.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable37Sixth))
        {
            try
            {
                stringTable37Sixth = StringTable37.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable37Seventh))
        {
            try
            {
                stringTable37Seventh = StringTable37.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable37Eighth))
        {
            try
            {
                stringTable37Eighth = StringTable37.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable37Ninth))
        {
            try
            {
                stringTable37Ninth = StringTable37.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable37 block.
        if(TextUtils.isEmpty(stringTable37Tenth))
        {
            try
            {
                stringTable37Tenth = StringTable37.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable37Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable38 blocks.
        if(TextUtils.isEmpty(stringTable38First))
        {
            try
            {
                stringTable38First = StringTable38.getFirstString();
                // Example: fields already filled contribute nothing here; only a refilled field
                // can drop the flag, and only while it is still true.
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable38Second))
        {
            try
            {
                stringTable38Second = StringTable38.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable38Third))
        {
            try
            {
                stringTable38Third = StringTable38.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable38Fourth))
        {
            try
            {
                stringTable38Fourth = StringTable38.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable38Fifth))
        {
            try
            {
                stringTable38Fifth = StringTable38.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable38Sixth))
        {
            try
            {
                stringTable38Sixth = StringTable38.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable38Seventh))
        {
            try
            {
                stringTable38Seventh = StringTable38.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable38Eighth))
        {
            try
            {
                stringTable38Eighth = StringTable38.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable38Ninth))
        {
            try
            {
                stringTable38Ninth = StringTable38.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable38 block.
        if(TextUtils.isEmpty(stringTable38Tenth))
        {
            try
            {
                stringTable38Tenth = StringTable38.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable38Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable39 blocks.
        if(TextUtils.isEmpty(stringTable39First))
        {
            try
            {
                stringTable39First = StringTable39.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39First);
            }
            catch(Exception exc)
            {
                // The printed trace is the only side effect of a failure besides the false flag.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable39Second))
        {
            try
            {
                stringTable39Second = StringTable39.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable39Third))
        {
            try
            {
                stringTable39Third = StringTable39.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable39Fourth))
        {
            try
            {
                stringTable39Fourth = StringTable39.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable39Fifth))
        {
            try
            {
                stringTable39Fifth = StringTable39.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable39Sixth))
        {
            try
            {
                stringTable39Sixth = StringTable39.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable39Seventh))
        {
            try
            {
                stringTable39Seventh = StringTable39.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable39Eighth))
        {
            try
            {
                stringTable39Eighth = StringTable39.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable39Ninth))
        {
            try
            {
                stringTable39Ninth = StringTable39.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable39 block.
        if(TextUtils.isEmpty(stringTable39Tenth))
        {
            try
            {
                stringTable39Tenth = StringTable39.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable39Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable40 blocks.
        if(TextUtils.isEmpty(stringTable40First))
        {
            try
            {
                // A field left empty at class load is fetched here on the first isReady call, and
                // on each later call until it fills.
                stringTable40First = StringTable40.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable40Second))
        {
            try
            {
                stringTable40Second = StringTable40.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable40Third))
        {
            try
            {
                stringTable40Third = StringTable40.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable40Fourth))
        {
            try
            {
                stringTable40Fourth = StringTable40.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable40Fifth))
        {
            try
            {
                stringTable40Fifth = StringTable40.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable40Sixth))
        {
            try
            {
                stringTable40Sixth = StringTable40.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable40Seventh))
        {
            try
            {
                stringTable40Seventh = StringTable40.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable40Eighth))
        {
            try
            {
                stringTable40Eighth = StringTable40.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable40Ninth))
        {
            try
            {
                stringTable40Ninth = StringTable40.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable40 block.
        if(TextUtils.isEmpty(stringTable40Tenth))
        {
            try
            {
                stringTable40Tenth = StringTable40.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable40Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable41 blocks, the last full table of ten.
        if(TextUtils.isEmpty(stringTable41First))
        {
            try
            {
                stringTable41First = StringTable41.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41First);
            }
            catch(Exception exc)
            {
                // Caught, printed and recorded as a failure, like every other field in the pass.
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable41Second))
        {
            try
            {
                stringTable41Second = StringTable41.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable41Third))
        {
            try
            {
                stringTable41Third = StringTable41.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable41Fourth))
        {
            try
            {
                stringTable41Fourth = StringTable41.getFourthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41Fourth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable41Fifth))
        {
            try
            {
                stringTable41Fifth = StringTable41.getFifthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41Fifth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable41Sixth))
        {
            try
            {
                stringTable41Sixth = StringTable41.getSixthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41Sixth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable41Seventh))
        {
            try
            {
                stringTable41Seventh = StringTable41.getSeventhString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41Seventh);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable41Eighth))
        {
            try
            {
                stringTable41Eighth = StringTable41.getEighthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41Eighth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable41Ninth))
        {
            try
            {
                stringTable41Ninth = StringTable41.getNinthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41Ninth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Last StringTable41 block; only table 42's three fields remain.
        if(TextUtils.isEmpty(stringTable41Tenth))
        {
            try
            {
                stringTable41Tenth = StringTable41.getTenthString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable41Tenth);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // StringTable42 has only three blocks, matching its three declared fields.
        if(TextUtils.isEmpty(stringTable42First))
        {
            try
            {
                // Same store-then-test order as the other blocks, so an empty result is kept for
                // the next call.
                stringTable42First = StringTable42.getFirstString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable42First);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        if(TextUtils.isEmpty(stringTable42Second))
        {
            try
            {
                stringTable42Second = StringTable42.getSecondString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable42Second);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // Final block of the pass; after it the flag covers every field declared above.
        if(TextUtils.isEmpty(stringTable42Third))
        {
            try
            {
                stringTable42Third = StringTable42.getThirdString();
                if(isAllReady)
                    isAllReady = !TextUtils.isEmpty(stringTable42Third);
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
                isAllReady = false;
            }
        }

        // True only when the seed field ended non-empty and every field refilled in this pass came
        // back non-empty without an exception. Fields already filled on entry count as ready
        // without being rechecked.
        return isAllReady;
    }

    /**
     * Computed when the class is initialized, not at compile time, so reading it triggers static
     * initialization. toLowerCase with no argument uses the default locale, so the exact text
     * depends on it; in an English locale the result is "key_ads_coppa_is_child".
     */
    public static final String adsCoppaIsChildKey =
            "KEY_ADS_COPPA_IS_CHILD".toLowerCase();
    /**
     * Lowercased the same way; in an English locale it becomes "key_ads_user_birth_year".
     */
    public static final String adsUserBirthYearKey =
            "KEY_ADS_USER_BIRTH_YEAR".toLowerCase();
    /**
     * The literal is used exactly as spelled, so altering its letters changes the resulting key
     * and stops it from matching anything already stored under the old one.
     */
    public static final String adsUserBirthMonthKey =
            "KEY_ADS_USER_BRITH_MONTH".toLowerCase();
    /**
     * Lowercased at class load, like the keys above.
     */
    public static final String adsUserBornMonthsKey =
            "KEY_ADS_USER_BORN_MONTHS".toLowerCase();
    /**
     * Lowercased at class load; all five keys share the "key_ads_" prefix once lowered, the same
     * prefix that PREF_CONFIG_UPDATE_TIME holds as a literal.
     */
    public static final String adsUserBornSavedKey =
            "KEY_ADS_USER_BORN_SAVED".toLowerCase();

    /*
     * Named constants the SDK reads. They are separate from the hidden tables above.
     */

    // Unity: the player class, its static activity field, that field's type and the send method,
    // all found by reflection (MsPolyProxy).
    public static final String UNITY_PLAYER_CLASS = "com.unity3d.player.UnityPlayer";
    /**
     * Reflection looks these names up at run time, so a misspelling compiles without complaint and
     * fails only when the lookup runs.
     */
    public static final String UNITY_ACTIVITY_FIELD = "currentActivity";
    /**
     * Fully qualified, as a by-name class lookup needs.
     */
    public static final String ACTIVITY_CLASS_NAME = "android.app.Activity";
    /**
     * The static method name that reflection looks up on the player class.
     */
    public static final String UNITY_SEND_METHOD = "UnitySendMessage";
    /** The JSON sent to Unity: the middle key, beside the function name and parameter keys. */
    public static final String CALLBACK_MESSAGE_KEY_NAME = "callbackMessageKeyName";
    /**
     * Ends in a space after the colon, so text appended to it reads "sent to unity: " followed by
     * that text.
     */
    public static final String LOG_SENT_PREFIX = "sent to unity: ";

    // Events sent to Unity and their texts. BannerEventRelay compares the banner tags as literals.
    public static final String BANNER_SHOW_EVENT = "banner_didshow";
    /**
     * Each event text is a compile-time constant copied into callers; a change here must be
     * matched on the Unity side that receives it.
     */
    public static final String BANNER_CLICK_EVENT = "banner_didclick";
    /**
     * Event text for a completed banner removal; REMOVE_BANNER_ERROR below carries a separate text
     * for the failure case.
     */
    public static final String BANNER_REMOVE_EVENT = "banner_didremove";
    /**
     * The constant name and the text differ in word order; receivers match the text.
     */
    public static final String REMOVE_BANNER_ERROR = "banner_removeerror";
    /**
     * TOP_HIDE_SUCCESS carries "didhide" while TOP_HIDDEN_EVENT carries "willhide"; receivers
     * match on the text, not the constant name, so swapping the two swaps what Unity is told.
     */
    public static final String TOP_HIDE_SUCCESS = "topbanner_didhide";
    /**
     * Bottom counterpart of TOP_HIDE_SUCCESS, with the same did/will pairing against
     * BOTTOM_HIDDEN_EVENT.
     */
    public static final String BOTTOM_HIDE_SUCCESS = "bottombanner_didhide";
    /**
     * Holds the "willhide" text despite the "HIDDEN" in its name.
     */
    public static final String TOP_HIDDEN_EVENT = "topbanner_willhide";
    /**
     * Holds the "willhide" text for the bottom banner.
     */
    public static final String BOTTOM_HIDDEN_EVENT = "bottombanner_willhide";
    /**
     * Interstitial texts share the "interstitial_" prefix and use the will/did wording that the
     * banner texts also use.
     */
    public static final String INTERSTITIAL_LOADED_EVENT = "interstitial_didload";
    /**
     * Load failure is sent as "interstitial_didfail"; the name and the text use different words.
     */
    public static final String INTERSTITIAL_LOAD_FAIL_EVENT = "interstitial_didfail";
    /**
     * The "willshow" text, sent for the show request as opposed to INTERSTITIAL_DISPLAYED_EVENT's
     * "didshow".
     */
    public static final String INTERSTITIAL_SHOW_REQUEST_EVENT = "interstitial_willshow";
    /**
     * Sent as "didshow", distinct from the "willshow" request text above.
     */
    public static final String INTERSTITIAL_DISPLAYED_EVENT = "interstitial_didshow";
    public static final String INTERSTITIAL_CLICK_EVENT = "interstitial_didclick";
    public static final String INTERSTITIAL_CLOSE_EVENT = "interstitial_didclose";
    /**
     * Rewarded-video texts start with "reward_" even though the constant names say REWARDED_VIDEO.
     */
    public static final String REWARDED_VIDEO_SHOW_REQUEST_EVENT = "reward_willshow";
    /**
     * Load texts for rewarded video pair with the interstitial ones: "reward_didload" and
     * "reward_didfail".
     */
    public static final String REWARDED_VIDEO_LOADED_EVENT = "reward_didload";
    public static final String REWARDED_VIDEO_LOAD_FAIL_EVENT = "reward_didfail";
    public static final String REWARDED_VIDEO_DISPLAYED_EVENT = "reward_didshow";
    public static final String REWARDED_VIDEO_CLICK_EVENT = "reward_didclick";
    /**
     * The reward itself is sent as "reward_didgivereward".
     */
    public static final String REWARDED_VIDEO_REWARD_EVENT = "reward_didgivereward";
    /**
     * Uses "showfail" wording, unlike the "did"/"will" pattern of its neighbours.
     */
    public static final String REWARDED_VIDEO_SHOW_FAIL_EVENT = "reward_showfail";
    public static final String REWARDED_VIDEO_CLOSE_EVENT = "reward_didclose";
    /**
     * Each prefix ends with a colon and a space, so text appended directly after it reads as a
     * label and a value.
     */
    public static final String BANNER_SHOW_PREFIX = "banner shown: ";
    public static final String BANNER_CLICK_PREFIX = "banner clicked: ";
    /**
     * Success and failure removal prefixes differ by "not"; REMOVE_BANNER_ERROR_PREFIX is a third
     * text for when there is no banner.
     */
    public static final String BANNER_REMOVE_SUCCESS_PREFIX = "banner removed: ";
    public static final String BANNER_REMOVE_FAIL_PREFIX = "banner not removed: ";
    public static final String REMOVE_BANNER_ERROR_PREFIX = "no banner to remove: ";
    /**
     * These messages use mixed case and no prefix, unlike the lower-case event texts they
     * accompany.
     */
    public static final String TOP_HIDE_MESSAGE = "TopBanner hidden";
    public static final String BOTTOM_HIDE_MESSAGE = "BottomBanner hidden";
    /**
     * Messages below are full phrases sent beside the matching event texts above.
     */
    public static final String INTERSTITIAL_LOADED_MESSAGE = "interstitial loaded";
    public static final String INTERSTITIAL_LOAD_FAIL_MESSAGE = "interstitial load failed";
    public static final String INTERSTITIAL_DISPLAYED_MESSAGE = "interstitial shown";
    public static final String INTERSTITIAL_CLICK_MESSAGE = "interstitial clicked";
    public static final String INTERSTITIAL_CLOSE_MESSAGE = "interstitial closed";
    public static final String REWARDED_VIDEO_LOADED_MESSAGE = "reward video loaded";
    public static final String REWARDED_VIDEO_LOAD_FAIL_MESSAGE = "reward video load failed";
    public static final String REWARDED_VIDEO_DISPLAYED_MESSAGE = "reward video shown";
    public static final String REWARDED_VIDEO_CLICK_MESSAGE = "reward video clicked";
    public static final String REWARDED_VIDEO_REWARD_MESSAGE = "reward video rewarded";
    public static final String REWARDED_VIDEO_CLOSE_MESSAGE = "reward video closed";

    // Online config: the request and the keys of the server's JSON answer.
    /** Opens the query of the config URL; the game id follows it. */
    public static final String QUERY_PARAM_PREFIX = "?game=";
    /** A file name in the app's files directory: the last config answer, whole. */
    public static final String ONLINE_CONFIG_FILE = "ms_online_config.json";
    /**
     * Shares the "key_ads_" prefix with the lowercased keys above but is written already in lower
     * case, so its text does not depend on the locale.
     */
    public static final String PREF_CONFIG_UPDATE_TIME = "key_ads_config_update_time";
    /**
     * Top-level keys of the config answer; they must match the server's JSON field names exactly,
     * case included.
     */
    public static final String KEY_RESULT_CODE = "code";
    /**
     * Key of the answer's data part, separate from the result code.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_DEBUG = "debug";
    public static final String KEY_TAG = "tag";
    /**
     * Keys from here on name fields inside the config data; as literals they are copied into every
     * class that reads them.
     */
    public static final String KEY_SDK_SWITCH = "sdk_switch";
    public static final String KEY_REFRESH = "refresh";
    /**
     * Generic names such as "count" and "intervals" are only keys; their meaning comes from where
     * they sit in the JSON.
     */
    public static final String KEY_REFRESH_COUNT = "count";
    public static final String KEY_REFRESH_INTERVALS = "intervals";
    /**
     * Container key for the per-format ad configs; the three format keys follow.
     */
    public static final String KEY_ADS = "ads";
    public static final String KEY_BANNER = "banner";
    public static final String KEY_INTERSTITIAL = "interstitial";
    public static final String KEY_REWARD_VIDEO = "reward_video";
    /**
     * List key for the networks, each entry read with the unit-id and name keys below.
     */
    public static final String KEY_AFF_LIST = "affs";
    /** The network's ad-unit id; also a tracking parameter. */
    public static final String KEY_UNIT_ID = "unit_id";
    /** The network's name, an AdNetwork label ("mopub"). */
    public static final String KEY_AFF_NAME = "aff_name";
    /** One network type of DeviceUtils.getNetworkType. */
    public static final String MATCHED_NETWORK_TYPE = "wifi";

    // Placements. The config is stored under the *_PLACEMENT names only, and a game's placement
    // without its own config falls back to the DEFAULT_* one, so each pair is one name.
    public static final String DEFAULT_PLACEMENT = "default";
    /**
     * Refers to DEFAULT_PLACEMENT, so it follows any change to that constant.
     */
    public static final String INTERSTITIAL_PLACEMENT = DEFAULT_PLACEMENT;
    /**
     * A separate literal with the same text as DEFAULT_PLACEMENT; changing one does not change the
     * other.
     */
    public static final String DEFAULT_PLACEMENT_ID = "default";
    /**
     * Refers to DEFAULT_PLACEMENT_ID, not DEFAULT_PLACEMENT. Since string constants are interned,
     * all five placement constants are the same object today, so even == comparisons among them
     * hold.
     */
    public static final String BANNER_PLACEMENT = DEFAULT_PLACEMENT_ID;
    /**
     * Its own literal rather than a reference, so changing DEFAULT_PLACEMENT leaves it as
     * "default".
     */
    public static final String REWARD_VIDEO_PLACEMENT = "default";

    // Tracking events (EventTracker endpoints) and their parameters.
    public static final String EVENT_CLICK = "ads_click";
    public static final String EVENT_OPEN = "ads_open";
    public static final String EVENT_CLOSE = "ads_close";
    public static final String EVENT_SHOW = "ads_show";
    public static final String EVENT_SHOW_KEYS = "ads_show_keys";
    /**
     * Distinct from KEY_SHOW_COUNT below: this is the event name, that one a parameter key.
     */
    public static final String EVENT_SHOW_COUNT = "ads_show_count";
    /**
     * Event name, paired with the KEY_IS_READY parameter below.
     */
    public static final String EVENT_IS_READY = "ads_is_ready";
    /**
     * Event name; VALUE_NO_PLACEMENT at the end holds the related parameter value "no_placement".
     */
    public static final String EVENT_NO_PLACEMENT = "ads_no_placement";
    public static final String EVENT_REWARD = "ads_reward";
    /**
     * Load events come as start, success and fail, matching the three config events that follow.
     */
    public static final String EVENT_LOAD_START = "ads_load_start";
    public static final String EVENT_LOAD_SUCCESS = "ads_load_success";
    public static final String EVENT_LOAD_FAIL = "ads_load_fail";
    /**
     * Config events mirror the load events, as request, success and failure.
     */
    public static final String EVENT_CONFIG_REQUEST = "ads_config_request";
    public static final String EVENT_CONFIG_SUCCESS = "ads_config_success";
    public static final String EVENT_CONFIG_FAILURE = "ads_config_failure";
    /**
     * Parameter keys start with two underscores, which keeps them apart from plain keys such as
     * "tag" or "unit_id" used in the config JSON.
     */
    public static final String KEY_PLACEMENT = "__placement";
    public static final String KEY_PLACEMENT_ID = "__placement_id";
    public static final String KEY_REQUEST_ID = "__request_id";
    /**
     * Its text is "__ad_unit_id", not "__unit_id"; KEY_UNIT_ID above is the plain config key.
     */
    public static final String KEY_AD_UNIT_ID = "__ad_unit_id";
    public static final String KEY_SPACE_ID = "__space_id";
    public static final String KEY_LOAD_TIME = "__load_time";
    public static final String KEY_SHOW_COUNT = "__show_count";
    public static final String KEY_LOADED_KEYS = "__loaded_keys";
    public static final String KEY_IS_READY = "__is_ready";
    /**
     * Error type and message are two separate parameters.
     */
    public static final String KEY_ERROR_TYPE = "__error_type";
    public static final String KEY_ERROR_MSG = "__error_msg";
    public static final String KEY_TRACKING_INFO = "__tracking_info";
    /**
     * Its text is "__ad_app_id", which differs from the constant name; senders and receivers must
     * use the text.
     */
    public static final String KEY_APP_ID = "__ad_app_id";
    /**
     * PARAM_ keys use the same double-underscore form as the KEY_ parameters above.
     */
    public static final String PARAM_AFF_JSON = "__aff_json";
    /**
     * Its text is "__cp_placement_id", separate from KEY_PLACEMENT_ID's "__placement_id"; the two
     * are different keys.
     */
    public static final String PARAM_PLACEMENT_ID = "__cp_placement_id";
    public static final String PARAM_RETRY_COUNT = "__retry_count";
    /**
     * Its text is "__config_tag", unlike the plain "tag" key of the config JSON.
     */
    public static final String PARAM_TAG = "__config_tag";
    /**
     * A parameter value, not a key; it equals EVENT_NO_PLACEMENT's text minus the "ads_" prefix.
     */
    public static final String VALUE_NO_PLACEMENT = "no_placement";
}
