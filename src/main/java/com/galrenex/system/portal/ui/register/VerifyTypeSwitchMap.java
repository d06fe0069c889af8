/*
 * Builds two lookup tables, indexed by VerifyType ordinal, that turn each of eight verification
 * types into an integer from 1 to 8 so code can branch on an int instead of the enum itself. The
 * static initializer fills both tables with the same values. Any VerifyType constant not assigned
 * here keeps Java's default of 0.
 */
package com.galrenex.system.portal.ui.register;

public final class VerifyTypeSwitchMap {
    /**
     * The array is sized from VerifyType.values(), so every ordinal is a valid index. Reading it
     * with a constant's ordinal() gives that constant's integer; for example, EMAILREGISTER gives
     * 2.
     */
    public static final int[] $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType = new int[VerifyType.values().length];
    /**
     * This field is final with no initializer, so it must be assigned exactly once. That happens
     * in the static block, after the first table is filled.
     */
    public static final int[] $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$;

    static {
        // Each constant is held in a local that the second table below reuses, so both tables get
        // identical entries at the same ordinals.
        VerifyType phoneRegister = VerifyType.PHONEREGISTER;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType[phoneRegister.ordinal()] = 1;
        VerifyType emailRegister = VerifyType.EMAILREGISTER;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType[emailRegister.ordinal()] = 2;
        VerifyType bindPhone = VerifyType.BINDPHONE;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType[bindPhone.ordinal()] = 3;
        VerifyType bindEmail = VerifyType.BINDEMAIL;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType[bindEmail.ordinal()] = 4;
        VerifyType changePhone = VerifyType.CHANGEPHONE;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType[changePhone.ordinal()] = 5;
        VerifyType changeEmail = VerifyType.CHANGEEMAIL;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType[changeEmail.ordinal()] = 6;
        VerifyType changePhoneNew = VerifyType.CHANGEPHONENEW;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType[changePhoneNew.ordinal()] = 7;
        VerifyType changeEmailNew = VerifyType.CHANGEEMAILNEW;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType[changeEmailNew.ordinal()] = 8;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$ = new int[VerifyType.values().length];
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$[phoneRegister.ordinal()] = 1;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$[emailRegister.ordinal()] = 2;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$[bindPhone.ordinal()] = 3;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$[bindEmail.ordinal()] = 4;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$[changePhone.ordinal()] = 5;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$[changeEmail.ordinal()] = 6;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$[changePhoneNew.ordinal()] = 7;
        $SwitchMap$com$galrenex$system$portal$ui$register$VerifyType$[changeEmailNew.ordinal()] = 8;
    }
}
