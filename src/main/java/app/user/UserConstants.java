/*
 * Shared user constants: ints, region names, default image paths and job options, all implicitly
 * public static final. Several int constants repeat the same values under different names.
 */
package app.user;

public interface UserConstants {

    int valueTwo = 2;
    int valueNine = 9;
    int valueOne = 1;
    int valueZero = 0;

    String regionTaiwan = "台湾";
    String regionHongKong = "香港";
    String regionMacau = "澳门";

    /**
     * Paths start with "/" and hold no host, so they are relative.
     */
    String defaultMaleHeadUrl = "/defaultHeadUrl/man.png";
    String defaultFemaleHeadUrl = "/defaultHeadUrl/woman.png";
    String defaultHomeBgPrefix = "/defaultCallUrl/user_home_default_bg";
    /**
     * Built at compile time from the prefix, giving "/defaultCallUrl/user_home_default_bg.png".
     */
    String defaultHomeBgUrl = defaultHomeBgPrefix + ".png";

    int constTwo = 2;
    int constOne = 1;

    int constZero = 0;
    int constZeroB = 0;
    int constOneB = 1;

    int constOneC = 1;

    int constZeroC = 0;
    int constOneD = 1;

    int constTwoB = 2;

    int constThree = 3;
    int constOneE = 1;

    int constZeroD = 0;
    int constOneF = 1;

    int constTwoC = 2;
    int constThreeB = 3;
    int constTen = 10;

    int constZeroE = 0;
    int constOneG = 1;

    int constThreeC = 3;
    int constSeven = 7;
    int constOneH = 1;

    int constZeroF = 0;
    int constFive = 5;
    int constSix = 6;


    int constZeroG = 0;
    int constOneI = 1;

    /*职业*/
    String[] jobOptions = new String[]{
            "None", "Student", "Nurse", "Doctors", "Education", "Art", "Secretary","Staff",
            "Housewife" ,"Freelancer","Other"
    };

}
