package app.strings;

import java.nio.charset.StandardCharsets;

public final class EncodedStrings {
    public static final EncodedStrings instance = new EncodedStrings();
    public static final EncodedStrings INSTANCE = instance;
    public static final EncodedStrings Companion = instance;
    private EncodedStrings() {}

    // Undoes the chained XOR in place: each byte was mixed with its predecessor, the first one with the key.
    private final byte[] decodeBytes(byte[] bytes, int key) {
        if (bytes.length == 0) return bytes;
        for (int x = bytes.length - 1; x >= 1; x--) {
            bytes[x] = (byte) (bytes[x] ^ bytes[x - 1]);
        }
        bytes[0] = (byte) (key ^ bytes[0]);
        return bytes;
    }

    public final String stringForKey184() {
        byte[] bytes = {};
        decodeBytes(bytes, 184);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey133() {
        byte[] bytes = {};
        decodeBytes(bytes, 133);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey73() {
        byte[] bytes = {};
        decodeBytes(bytes, 73);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey53() {
        byte[] bytes = {};
        decodeBytes(bytes, 53);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey43() {
        byte[] bytes = {};
        decodeBytes(bytes, 43);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey32() {
        byte[] bytes = {};
        decodeBytes(bytes, 32);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey96() {
        byte[] bytes = {};
        decodeBytes(bytes, 96);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey1() {
        byte[] bytes = {};
        decodeBytes(bytes, 1);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey50() {
        byte[] bytes = {};
        decodeBytes(bytes, 50);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey140() {
        byte[] bytes = {};
        decodeBytes(bytes, 140);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey5() {
        byte[] bytes = {};
        decodeBytes(bytes, 5);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey157() {
        byte[] bytes = {};
        decodeBytes(bytes, 157);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey159() {
        byte[] bytes = {};
        decodeBytes(bytes, 159);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey111() {
        byte[] bytes = {};
        decodeBytes(bytes, 111);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey59() {
        byte[] bytes = {};
        decodeBytes(bytes, 59);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey174() {
        byte[] bytes = {};
        decodeBytes(bytes, 174);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey7() {
        byte[] bytes = {};
        decodeBytes(bytes, 7);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey123() {
        byte[] bytes = {};
        decodeBytes(bytes, 123);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey73() {
        byte[] bytes = {};
        decodeBytes(bytes, 73);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey87() {
        byte[] bytes = {};
        decodeBytes(bytes, 87);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey189() {
        byte[] bytes = {};
        decodeBytes(bytes, 189);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey35() {
        byte[] bytes = {};
        decodeBytes(bytes, 35);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey148() {
        byte[] bytes = {};
        decodeBytes(bytes, 148);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey146() {
        byte[] bytes = {};
        decodeBytes(bytes, 146);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey96() {
        byte[] bytes = {};
        decodeBytes(bytes, 96);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey20() {
        byte[] bytes = {};
        decodeBytes(bytes, 20);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey116() {
        byte[] bytes = {};
        decodeBytes(bytes, 116);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey40() {
        byte[] bytes = {};
        decodeBytes(bytes, 40);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey16() {
        byte[] bytes = {};
        decodeBytes(bytes, 16);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey184() {
        byte[] bytes = {};
        decodeBytes(bytes, 184);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey184() {
        byte[] bytes = {};
        decodeBytes(bytes, 184);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey160() {
        byte[] bytes = {};
        decodeBytes(bytes, 160);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey109() {
        byte[] bytes = {};
        decodeBytes(bytes, 109);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey246() {
        byte[] bytes = {};
        decodeBytes(bytes, 246);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey28() {
        byte[] bytes = {};
        decodeBytes(bytes, 28);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey16() {
        byte[] bytes = {};
        decodeBytes(bytes, 16);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey70() {
        byte[] bytes = {};
        decodeBytes(bytes, 70);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey254() {
        byte[] bytes = {};
        decodeBytes(bytes, 254);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey251() {
        byte[] bytes = {};
        decodeBytes(bytes, 251);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey26() {
        byte[] bytes = {};
        decodeBytes(bytes, 26);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey202() {
        byte[] bytes = {};
        decodeBytes(bytes, 202);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey87() {
        byte[] bytes = {};
        decodeBytes(bytes, 87);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey169() {
        byte[] bytes = {};
        decodeBytes(bytes, 169);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey2() {
        byte[] bytes = {};
        decodeBytes(bytes, 2);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey134() {
        byte[] bytes = {};
        decodeBytes(bytes, 134);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey127() {
        byte[] bytes = {};
        decodeBytes(bytes, 127);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey43() {
        byte[] bytes = {};
        decodeBytes(bytes, 43);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey110() {
        byte[] bytes = {};
        decodeBytes(bytes, 110);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey243() {
        byte[] bytes = {};
        decodeBytes(bytes, 243);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey66() {
        byte[] bytes = {};
        decodeBytes(bytes, 66);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey160() {
        byte[] bytes = {};
        decodeBytes(bytes, 160);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey165() {
        byte[] bytes = {};
        decodeBytes(bytes, 165);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey53() {
        byte[] bytes = {};
        decodeBytes(bytes, 53);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey45() {
        byte[] bytes = {};
        decodeBytes(bytes, 45);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey216() {
        byte[] bytes = {};
        decodeBytes(bytes, 216);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey58() {
        byte[] bytes = {};
        decodeBytes(bytes, 58);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey235() {
        byte[] bytes = {};
        decodeBytes(bytes, 235);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey72() {
        byte[] bytes = {};
        decodeBytes(bytes, 72);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey133() {
        byte[] bytes = {};
        decodeBytes(bytes, 133);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey165() {
        byte[] bytes = {};
        decodeBytes(bytes, 165);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey177() {
        byte[] bytes = {};
        decodeBytes(bytes, 177);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey101() {
        byte[] bytes = {};
        decodeBytes(bytes, 101);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey81() {
        byte[] bytes = {};
        decodeBytes(bytes, 81);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey180() {
        byte[] bytes = {};
        decodeBytes(bytes, 180);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey166() {
        byte[] bytes = {};
        decodeBytes(bytes, 166);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey54() {
        byte[] bytes = {};
        decodeBytes(bytes, 54);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey212() {
        byte[] bytes = {};
        decodeBytes(bytes, 212);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey251() {
        byte[] bytes = {};
        decodeBytes(bytes, 251);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey125() {
        byte[] bytes = {};
        decodeBytes(bytes, 125);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey204() {
        byte[] bytes = {};
        decodeBytes(bytes, 204);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey154() {
        byte[] bytes = {};
        decodeBytes(bytes, 154);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey140() {
        byte[] bytes = {};
        decodeBytes(bytes, 140);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey28() {
        byte[] bytes = {};
        decodeBytes(bytes, 28);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey202() {
        byte[] bytes = {};
        decodeBytes(bytes, 202);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey239() {
        byte[] bytes = {};
        decodeBytes(bytes, 239);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey70() {
        byte[] bytes = {};
        decodeBytes(bytes, 70);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey95() {
        byte[] bytes = {};
        decodeBytes(bytes, 95);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey9() {
        byte[] bytes = {};
        decodeBytes(bytes, 9);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey60() {
        byte[] bytes = {};
        decodeBytes(bytes, 60);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey131() {
        byte[] bytes = {};
        decodeBytes(bytes, 131);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey83() {
        byte[] bytes = {};
        decodeBytes(bytes, 83);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey102() {
        byte[] bytes = {};
        decodeBytes(bytes, 102);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey130() {
        byte[] bytes = {};
        decodeBytes(bytes, 130);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey105() {
        byte[] bytes = {};
        decodeBytes(bytes, 105);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey141() {
        byte[] bytes = {};
        decodeBytes(bytes, 141);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey14() {
        byte[] bytes = {};
        decodeBytes(bytes, 14);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey23() {
        byte[] bytes = {};
        decodeBytes(bytes, 23);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey169() {
        byte[] bytes = {};
        decodeBytes(bytes, 169);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey126() {
        byte[] bytes = {};
        decodeBytes(bytes, 126);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey83() {
        byte[] bytes = {};
        decodeBytes(bytes, 83);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey200() {
        byte[] bytes = {};
        decodeBytes(bytes, 200);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey139() {
        byte[] bytes = {};
        decodeBytes(bytes, 139);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey151() {
        byte[] bytes = {};
        decodeBytes(bytes, 151);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey46() {
        byte[] bytes = {};
        decodeBytes(bytes, 46);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey82() {
        byte[] bytes = {};
        decodeBytes(bytes, 82);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey89() {
        byte[] bytes = {};
        decodeBytes(bytes, 89);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey196() {
        byte[] bytes = {};
        decodeBytes(bytes, 196);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey9() {
        byte[] bytes = {};
        decodeBytes(bytes, 9);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey103() {
        byte[] bytes = {};
        decodeBytes(bytes, 103);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey245() {
        byte[] bytes = {};
        decodeBytes(bytes, 245);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey27() {
        byte[] bytes = {};
        decodeBytes(bytes, 27);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey249() {
        byte[] bytes = {};
        decodeBytes(bytes, 249);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey141() {
        byte[] bytes = {};
        decodeBytes(bytes, 141);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey222() {
        byte[] bytes = {};
        decodeBytes(bytes, 222);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey32() {
        byte[] bytes = {};
        decodeBytes(bytes, 32);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey36() {
        byte[] bytes = {};
        decodeBytes(bytes, 36);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey227() {
        byte[] bytes = {};
        decodeBytes(bytes, 227);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey120() {
        byte[] bytes = {};
        decodeBytes(bytes, 120);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey142() {
        byte[] bytes = {};
        decodeBytes(bytes, 142);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey82() {
        byte[] bytes = {};
        decodeBytes(bytes, 82);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey42() {
        byte[] bytes = {};
        decodeBytes(bytes, 42);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey245() {
        byte[] bytes = {};
        decodeBytes(bytes, 245);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey121() {
        byte[] bytes = {};
        decodeBytes(bytes, 121);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey210() {
        byte[] bytes = {};
        decodeBytes(bytes, 210);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey191() {
        byte[] bytes = {};
        decodeBytes(bytes, 191);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey166() {
        byte[] bytes = {};
        decodeBytes(bytes, 166);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey235() {
        byte[] bytes = {};
        decodeBytes(bytes, 235);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey86() {
        byte[] bytes = {};
        decodeBytes(bytes, 86);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey149() {
        byte[] bytes = {};
        decodeBytes(bytes, 149);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey166() {
        byte[] bytes = {};
        decodeBytes(bytes, 166);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey125() {
        byte[] bytes = {};
        decodeBytes(bytes, 125);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey96() {
        byte[] bytes = {};
        decodeBytes(bytes, 96);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey154() {
        byte[] bytes = {};
        decodeBytes(bytes, 154);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey31() {
        byte[] bytes = {};
        decodeBytes(bytes, 31);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey76() {
        byte[] bytes = {};
        decodeBytes(bytes, 76);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey106() {
        byte[] bytes = {};
        decodeBytes(bytes, 106);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey252() {
        byte[] bytes = {};
        decodeBytes(bytes, 252);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey76() {
        byte[] bytes = {};
        decodeBytes(bytes, 76);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey248() {
        byte[] bytes = {};
        decodeBytes(bytes, 248);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey170() {
        byte[] bytes = {};
        decodeBytes(bytes, 170);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey129() {
        byte[] bytes = {};
        decodeBytes(bytes, 129);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey250() {
        byte[] bytes = {};
        decodeBytes(bytes, 250);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey91() {
        byte[] bytes = {};
        decodeBytes(bytes, 91);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey127() {
        byte[] bytes = {};
        decodeBytes(bytes, 127);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey49() {
        byte[] bytes = {};
        decodeBytes(bytes, 49);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey19() {
        byte[] bytes = {};
        decodeBytes(bytes, 19);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey87() {
        byte[] bytes = {};
        decodeBytes(bytes, 87);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey32() {
        byte[] bytes = {};
        decodeBytes(bytes, 32);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey231() {
        byte[] bytes = {};
        decodeBytes(bytes, 231);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey101() {
        byte[] bytes = {};
        decodeBytes(bytes, 101);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey250() {
        byte[] bytes = {};
        decodeBytes(bytes, 250);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey26() {
        byte[] bytes = {};
        decodeBytes(bytes, 26);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey88() {
        byte[] bytes = {};
        decodeBytes(bytes, 88);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey205() {
        byte[] bytes = {};
        decodeBytes(bytes, 205);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey177() {
        byte[] bytes = {};
        decodeBytes(bytes, 177);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey63() {
        byte[] bytes = {};
        decodeBytes(bytes, 63);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey161() {
        byte[] bytes = {};
        decodeBytes(bytes, 161);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey176() {
        byte[] bytes = {};
        decodeBytes(bytes, 176);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey106() {
        byte[] bytes = {};
        decodeBytes(bytes, 106);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey216() {
        byte[] bytes = {};
        decodeBytes(bytes, 216);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey166() {
        byte[] bytes = {};
        decodeBytes(bytes, 166);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey38() {
        byte[] bytes = {};
        decodeBytes(bytes, 38);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey82() {
        byte[] bytes = {};
        decodeBytes(bytes, 82);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey54() {
        byte[] bytes = {};
        decodeBytes(bytes, 54);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey152() {
        byte[] bytes = {};
        decodeBytes(bytes, 152);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey37() {
        byte[] bytes = {};
        decodeBytes(bytes, 37);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey25() {
        byte[] bytes = {};
        decodeBytes(bytes, 25);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey88() {
        byte[] bytes = {};
        decodeBytes(bytes, 88);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey3() {
        byte[] bytes = {};
        decodeBytes(bytes, 3);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey48() {
        byte[] bytes = {};
        decodeBytes(bytes, 48);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey46() {
        byte[] bytes = {};
        decodeBytes(bytes, 46);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey158() {
        byte[] bytes = {};
        decodeBytes(bytes, 158);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey201() {
        byte[] bytes = {};
        decodeBytes(bytes, 201);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey91() {
        byte[] bytes = {};
        decodeBytes(bytes, 91);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey29() {
        byte[] bytes = {};
        decodeBytes(bytes, 29);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey120() {
        byte[] bytes = {};
        decodeBytes(bytes, 120);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey92() {
        byte[] bytes = {};
        decodeBytes(bytes, 92);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey68() {
        byte[] bytes = {};
        decodeBytes(bytes, 68);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey44() {
        byte[] bytes = {};
        decodeBytes(bytes, 44);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey43() {
        byte[] bytes = {};
        decodeBytes(bytes, 43);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey140() {
        byte[] bytes = {};
        decodeBytes(bytes, 140);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey47() {
        byte[] bytes = {};
        decodeBytes(bytes, 47);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey2() {
        byte[] bytes = {};
        decodeBytes(bytes, 2);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey53() {
        byte[] bytes = {};
        decodeBytes(bytes, 53);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey54() {
        byte[] bytes = {};
        decodeBytes(bytes, 54);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey221() {
        byte[] bytes = {};
        decodeBytes(bytes, 221);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey223() {
        byte[] bytes = {};
        decodeBytes(bytes, 223);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey230() {
        byte[] bytes = {};
        decodeBytes(bytes, 230);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey114() {
        byte[] bytes = {};
        decodeBytes(bytes, 114);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey205() {
        byte[] bytes = {};
        decodeBytes(bytes, 205);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey16() {
        byte[] bytes = {};
        decodeBytes(bytes, 16);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey239() {
        byte[] bytes = {};
        decodeBytes(bytes, 239);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey242() {
        byte[] bytes = {};
        decodeBytes(bytes, 242);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey89() {
        byte[] bytes = {};
        decodeBytes(bytes, 89);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey184() {
        byte[] bytes = {};
        decodeBytes(bytes, 184);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey254() {
        byte[] bytes = {};
        decodeBytes(bytes, 254);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey45() {
        byte[] bytes = {};
        decodeBytes(bytes, 45);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey185() {
        byte[] bytes = {};
        decodeBytes(bytes, 185);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey45() {
        byte[] bytes = {};
        decodeBytes(bytes, 45);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey76() {
        byte[] bytes = {};
        decodeBytes(bytes, 76);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey242() {
        byte[] bytes = {};
        decodeBytes(bytes, 242);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey4() {
        byte[] bytes = {};
        decodeBytes(bytes, 4);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey6() {
        byte[] bytes = {};
        decodeBytes(bytes, 6);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey20() {
        byte[] bytes = {};
        decodeBytes(bytes, 20);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey172() {
        byte[] bytes = {};
        decodeBytes(bytes, 172);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey118() {
        byte[] bytes = {};
        decodeBytes(bytes, 118);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey126() {
        byte[] bytes = {};
        decodeBytes(bytes, 126);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey19() {
        byte[] bytes = {};
        decodeBytes(bytes, 19);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey42() {
        byte[] bytes = {};
        decodeBytes(bytes, 42);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey36() {
        byte[] bytes = {};
        decodeBytes(bytes, 36);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fifthStringForKey166() {
        byte[] bytes = {};
        decodeBytes(bytes, 166);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey135() {
        byte[] bytes = {};
        decodeBytes(bytes, 135);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey99() {
        byte[] bytes = {};
        decodeBytes(bytes, 99);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey108() {
        byte[] bytes = {};
        decodeBytes(bytes, 108);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey246() {
        byte[] bytes = {};
        decodeBytes(bytes, 246);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey22() {
        byte[] bytes = {};
        decodeBytes(bytes, 22);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey24() {
        byte[] bytes = {};
        decodeBytes(bytes, 24);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey141() {
        byte[] bytes = {};
        decodeBytes(bytes, 141);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey239() {
        byte[] bytes = {};
        decodeBytes(bytes, 239);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey143() {
        byte[] bytes = {};
        decodeBytes(bytes, 143);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey45() {
        byte[] bytes = {};
        decodeBytes(bytes, 45);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey40() {
        byte[] bytes = {};
        decodeBytes(bytes, 40);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey101() {
        byte[] bytes = {};
        decodeBytes(bytes, 101);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey179() {
        byte[] bytes = {};
        decodeBytes(bytes, 179);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey83() {
        byte[] bytes = {};
        decodeBytes(bytes, 83);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey44() {
        byte[] bytes = {};
        decodeBytes(bytes, 44);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey204() {
        byte[] bytes = {};
        decodeBytes(bytes, 204);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey73() {
        byte[] bytes = {};
        decodeBytes(bytes, 73);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey41() {
        byte[] bytes = {};
        decodeBytes(bytes, 41);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey201() {
        byte[] bytes = {};
        decodeBytes(bytes, 201);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey125() {
        byte[] bytes = {};
        decodeBytes(bytes, 125);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey21() {
        byte[] bytes = {};
        decodeBytes(bytes, 21);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey78() {
        byte[] bytes = {};
        decodeBytes(bytes, 78);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey226() {
        byte[] bytes = {};
        decodeBytes(bytes, 226);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey194() {
        byte[] bytes = {};
        decodeBytes(bytes, 194);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey43() {
        byte[] bytes = {};
        decodeBytes(bytes, 43);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey38() {
        byte[] bytes = {};
        decodeBytes(bytes, 38);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey67() {
        byte[] bytes = {};
        decodeBytes(bytes, 67);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey25() {
        byte[] bytes = {};
        decodeBytes(bytes, 25);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey139() {
        byte[] bytes = {};
        decodeBytes(bytes, 139);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey47() {
        byte[] bytes = {};
        decodeBytes(bytes, 47);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey176() {
        byte[] bytes = {};
        decodeBytes(bytes, 176);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey70() {
        byte[] bytes = {};
        decodeBytes(bytes, 70);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey14() {
        byte[] bytes = {};
        decodeBytes(bytes, 14);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey189() {
        byte[] bytes = {};
        decodeBytes(bytes, 189);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey108() {
        byte[] bytes = {};
        decodeBytes(bytes, 108);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey173() {
        byte[] bytes = {};
        decodeBytes(bytes, 173);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey232() {
        byte[] bytes = {};
        decodeBytes(bytes, 232);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey253() {
        byte[] bytes = {};
        decodeBytes(bytes, 253);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey92() {
        byte[] bytes = {};
        decodeBytes(bytes, 92);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey76() {
        byte[] bytes = {};
        decodeBytes(bytes, 76);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey103() {
        byte[] bytes = {};
        decodeBytes(bytes, 103);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey29() {
        byte[] bytes = {};
        decodeBytes(bytes, 29);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey55() {
        byte[] bytes = {};
        decodeBytes(bytes, 55);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey39() {
        byte[] bytes = {};
        decodeBytes(bytes, 39);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey53() {
        byte[] bytes = {};
        decodeBytes(bytes, 53);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey3() {
        byte[] bytes = {};
        decodeBytes(bytes, 3);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey132() {
        byte[] bytes = {};
        decodeBytes(bytes, 132);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey223() {
        byte[] bytes = {};
        decodeBytes(bytes, 223);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey244() {
        byte[] bytes = {};
        decodeBytes(bytes, 244);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey212() {
        byte[] bytes = {};
        decodeBytes(bytes, 212);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey137() {
        byte[] bytes = {};
        decodeBytes(bytes, 137);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey125() {
        byte[] bytes = {};
        decodeBytes(bytes, 125);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey79() {
        byte[] bytes = {};
        decodeBytes(bytes, 79);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey73() {
        byte[] bytes = {};
        decodeBytes(bytes, 73);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fifthStringForKey76() {
        byte[] bytes = {};
        decodeBytes(bytes, 76);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey156() {
        byte[] bytes = {};
        decodeBytes(bytes, 156);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey66() {
        byte[] bytes = {};
        decodeBytes(bytes, 66);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey48() {
        byte[] bytes = {};
        decodeBytes(bytes, 48);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey144() {
        byte[] bytes = {};
        decodeBytes(bytes, 144);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey15() {
        byte[] bytes = {};
        decodeBytes(bytes, 15);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey196() {
        byte[] bytes = {};
        decodeBytes(bytes, 196);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey148() {
        byte[] bytes = {};
        decodeBytes(bytes, 148);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey165() {
        byte[] bytes = {};
        decodeBytes(bytes, 165);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey107() {
        byte[] bytes = {};
        decodeBytes(bytes, 107);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey132() {
        byte[] bytes = {};
        decodeBytes(bytes, 132);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey6() {
        byte[] bytes = {};
        decodeBytes(bytes, 6);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey75() {
        byte[] bytes = {};
        decodeBytes(bytes, 75);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey19() {
        byte[] bytes = {};
        decodeBytes(bytes, 19);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey95() {
        byte[] bytes = {};
        decodeBytes(bytes, 95);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey135() {
        byte[] bytes = {};
        decodeBytes(bytes, 135);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey191() {
        byte[] bytes = {};
        decodeBytes(bytes, 191);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey56() {
        byte[] bytes = {};
        decodeBytes(bytes, 56);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey201() {
        byte[] bytes = {};
        decodeBytes(bytes, 201);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey55() {
        byte[] bytes = {};
        decodeBytes(bytes, 55);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey66() {
        byte[] bytes = {};
        decodeBytes(bytes, 66);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey207() {
        byte[] bytes = {};
        decodeBytes(bytes, 207);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey51() {
        byte[] bytes = {};
        decodeBytes(bytes, 51);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey3() {
        byte[] bytes = {};
        decodeBytes(bytes, 3);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey228() {
        byte[] bytes = {};
        decodeBytes(bytes, 228);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey20() {
        byte[] bytes = {};
        decodeBytes(bytes, 20);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey120() {
        byte[] bytes = {};
        decodeBytes(bytes, 120);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey16() {
        byte[] bytes = {};
        decodeBytes(bytes, 16);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey49() {
        byte[] bytes = {};
        decodeBytes(bytes, 49);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey15() {
        byte[] bytes = {};
        decodeBytes(bytes, 15);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey212() {
        byte[] bytes = {};
        decodeBytes(bytes, 212);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey168() {
        byte[] bytes = {};
        decodeBytes(bytes, 168);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey105() {
        byte[] bytes = {};
        decodeBytes(bytes, 105);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey17() {
        byte[] bytes = {};
        decodeBytes(bytes, 17);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey136() {
        byte[] bytes = {};
        decodeBytes(bytes, 136);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey140() {
        byte[] bytes = {};
        decodeBytes(bytes, 140);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey117() {
        byte[] bytes = {};
        decodeBytes(bytes, 117);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey90() {
        byte[] bytes = {};
        decodeBytes(bytes, 90);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey39() {
        byte[] bytes = {};
        decodeBytes(bytes, 39);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey248() {
        byte[] bytes = {};
        decodeBytes(bytes, 248);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String sixthStringForKey76() {
        byte[] bytes = {};
        decodeBytes(bytes, 76);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey15() {
        byte[] bytes = {};
        decodeBytes(bytes, 15);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey87() {
        byte[] bytes = {};
        decodeBytes(bytes, 87);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey197() {
        byte[] bytes = {};
        decodeBytes(bytes, 197);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey162() {
        byte[] bytes = {};
        decodeBytes(bytes, 162);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey42() {
        byte[] bytes = {};
        decodeBytes(bytes, 42);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey252() {
        byte[] bytes = {};
        decodeBytes(bytes, 252);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey225() {
        byte[] bytes = {};
        decodeBytes(bytes, 225);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey234() {
        byte[] bytes = {};
        decodeBytes(bytes, 234);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey105() {
        byte[] bytes = {};
        decodeBytes(bytes, 105);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey17() {
        byte[] bytes = {};
        decodeBytes(bytes, 17);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey151() {
        byte[] bytes = {};
        decodeBytes(bytes, 151);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey111() {
        byte[] bytes = {};
        decodeBytes(bytes, 111);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey93() {
        byte[] bytes = {};
        decodeBytes(bytes, 93);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey237() {
        byte[] bytes = {};
        decodeBytes(bytes, 237);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey238() {
        byte[] bytes = {};
        decodeBytes(bytes, 238);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey178() {
        byte[] bytes = {};
        decodeBytes(bytes, 178);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey167() {
        byte[] bytes = {};
        decodeBytes(bytes, 167);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey122() {
        byte[] bytes = {};
        decodeBytes(bytes, 122);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey56() {
        byte[] bytes = {};
        decodeBytes(bytes, 56);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey5() {
        byte[] bytes = {};
        decodeBytes(bytes, 5);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey153() {
        byte[] bytes = {};
        decodeBytes(bytes, 153);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey122() {
        byte[] bytes = {};
        decodeBytes(bytes, 122);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey223() {
        byte[] bytes = {};
        decodeBytes(bytes, 223);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey75() {
        byte[] bytes = {};
        decodeBytes(bytes, 75);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey96() {
        byte[] bytes = {};
        decodeBytes(bytes, 96);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey245() {
        byte[] bytes = {};
        decodeBytes(bytes, 245);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey151() {
        byte[] bytes = {};
        decodeBytes(bytes, 151);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey199() {
        byte[] bytes = {};
        decodeBytes(bytes, 199);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey92() {
        byte[] bytes = {};
        decodeBytes(bytes, 92);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey215() {
        byte[] bytes = {};
        decodeBytes(bytes, 215);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey28() {
        byte[] bytes = {};
        decodeBytes(bytes, 28);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey67() {
        byte[] bytes = {};
        decodeBytes(bytes, 67);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey28() {
        byte[] bytes = {};
        decodeBytes(bytes, 28);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey31() {
        byte[] bytes = {};
        decodeBytes(bytes, 31);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey135() {
        byte[] bytes = {};
        decodeBytes(bytes, 135);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey186() {
        byte[] bytes = {};
        decodeBytes(bytes, 186);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey66() {
        byte[] bytes = {};
        decodeBytes(bytes, 66);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey48() {
        byte[] bytes = {};
        decodeBytes(bytes, 48);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey80() {
        byte[] bytes = {};
        decodeBytes(bytes, 80);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey190() {
        byte[] bytes = {};
        decodeBytes(bytes, 190);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey165() {
        byte[] bytes = {};
        decodeBytes(bytes, 165);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey204() {
        byte[] bytes = {};
        decodeBytes(bytes, 204);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey170() {
        byte[] bytes = {};
        decodeBytes(bytes, 170);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey57() {
        byte[] bytes = {};
        decodeBytes(bytes, 57);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey228() {
        byte[] bytes = {};
        decodeBytes(bytes, 228);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey74() {
        byte[] bytes = {};
        decodeBytes(bytes, 74);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey49() {
        byte[] bytes = {};
        decodeBytes(bytes, 49);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey120() {
        byte[] bytes = {};
        decodeBytes(bytes, 120);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey109() {
        byte[] bytes = {};
        decodeBytes(bytes, 109);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fifthStringForKey66() {
        byte[] bytes = {};
        decodeBytes(bytes, 66);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey42() {
        byte[] bytes = {};
        decodeBytes(bytes, 42);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fifthStringForKey140() {
        byte[] bytes = {};
        decodeBytes(bytes, 140);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey102() {
        byte[] bytes = {};
        decodeBytes(bytes, 102);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey251() {
        byte[] bytes = {};
        decodeBytes(bytes, 251);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey25() {
        byte[] bytes = {};
        decodeBytes(bytes, 25);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey157() {
        byte[] bytes = {};
        decodeBytes(bytes, 157);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey22() {
        byte[] bytes = {};
        decodeBytes(bytes, 22);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey234() {
        byte[] bytes = {};
        decodeBytes(bytes, 234);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey3() {
        byte[] bytes = {};
        decodeBytes(bytes, 3);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey141() {
        byte[] bytes = {};
        decodeBytes(bytes, 141);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey2() {
        byte[] bytes = {};
        decodeBytes(bytes, 2);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey31() {
        byte[] bytes = {};
        decodeBytes(bytes, 31);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fifthStringForKey96() {
        byte[] bytes = {};
        decodeBytes(bytes, 96);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey32() {
        byte[] bytes = {};
        decodeBytes(bytes, 32);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey128() {
        byte[] bytes = {};
        decodeBytes(bytes, 128);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String sixthStringForKey96() {
        byte[] bytes = {};
        decodeBytes(bytes, 96);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey56() {
        byte[] bytes = {};
        decodeBytes(bytes, 56);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey247() {
        byte[] bytes = {};
        decodeBytes(bytes, 247);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey97() {
        byte[] bytes = {};
        decodeBytes(bytes, 97);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey4() {
        byte[] bytes = {};
        decodeBytes(bytes, 4);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey168() {
        byte[] bytes = {};
        decodeBytes(bytes, 168);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey26() {
        byte[] bytes = {};
        decodeBytes(bytes, 26);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey24() {
        byte[] bytes = {};
        decodeBytes(bytes, 24);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey70() {
        byte[] bytes = {};
        decodeBytes(bytes, 70);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey52() {
        byte[] bytes = {};
        decodeBytes(bytes, 52);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fourthStringForKey245() {
        byte[] bytes = {};
        decodeBytes(bytes, 245);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey100() {
        byte[] bytes = {};
        decodeBytes(bytes, 100);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey79() {
        byte[] bytes = {};
        decodeBytes(bytes, 79);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fifthStringForKey32() {
        byte[] bytes = {};
        decodeBytes(bytes, 32);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String stringForKey163() {
        byte[] bytes = {};
        decodeBytes(bytes, 163);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey199() {
        byte[] bytes = {};
        decodeBytes(bytes, 199);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey103() {
        byte[] bytes = {};
        decodeBytes(bytes, 103);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String seventhStringForKey76() {
        byte[] bytes = {};
        decodeBytes(bytes, 76);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey80() {
        byte[] bytes = {};
        decodeBytes(bytes, 80);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String fifthStringForKey16() {
        byte[] bytes = {};
        decodeBytes(bytes, 16);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey207() {
        byte[] bytes = {};
        decodeBytes(bytes, 207);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String thirdStringForKey132() {
        byte[] bytes = {};
        decodeBytes(bytes, 132);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey35() {
        byte[] bytes = {};
        decodeBytes(bytes, 35);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey144() {
        byte[] bytes = {};
        decodeBytes(bytes, 144);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String secondStringForKey136() {
        byte[] bytes = {};
        decodeBytes(bytes, 136);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // Named accessors called as EncodedStrings.instance / INSTANCE / Companion.x().

    public final String decodePrimaryKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 255);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeSecondaryKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 256);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeTertiaryKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 257);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeQuaternaryKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 258);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeNoHomeDelayMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 259);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeHomeDelayPendingMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 260);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String countThresholdTag() {
        byte[] bytes = {};
        decodeBytes(bytes, 261);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String countIntervalTag() {
        byte[] bytes = {};
        decodeBytes(bytes, 262);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String timeIntervalTag() {
        byte[] bytes = {};
        decodeBytes(bytes, 263);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String timeStrategyPassTag() {
        byte[] bytes = {};
        decodeBytes(bytes, 264);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String dailyShowCountTag() {
        byte[] bytes = {};
        decodeBytes(bytes, 265);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String noInstallDelayTag() {
        byte[] bytes = {};
        decodeBytes(bytes, 266);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String scenesClosedEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 267);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String scenesShownEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 268);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String animPageEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 269);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String beforeAdEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 270);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String resultPageEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 271);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String afterAdEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 272);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String beforeAdShowEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 273);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String beforeAdClickEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 274);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String beforeAdErrorEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 275);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String afterAdShowEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 276);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String afterAdClickEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 277);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String afterAdCloseEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 278);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String afterAdErrorEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 279);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String scenesShowEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 280);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String cleanAfterExitEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 281);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String cleanAfterEnterEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 282);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String cleanAfterAdPosition() {
        byte[] bytes = {};
        decodeBytes(bytes, 283);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String adResultLabel() {
        byte[] bytes = {};
        decodeBytes(bytes, 284);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String cleanAfterAdShowEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 285);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String cleanAfterAdClickEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 286);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String cleanAfterTag() {
        byte[] bytes = {};
        decodeBytes(bytes, 287);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedErrorLog() {
        byte[] bytes = {};
        decodeBytes(bytes, 288);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedAdPosition() {
        byte[] bytes = {};
        decodeBytes(bytes, 289);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String injectLog() {
        byte[] bytes = {};
        decodeBytes(bytes, 290);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String errorKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 291);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String eventKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 292);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String refreshKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 293);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String tabKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 294);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedLoadKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 295);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String adLoadStartMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 296);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String adLoadFailedMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 297);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String adLoadErrorTag() {
        byte[] bytes = {};
        decodeBytes(bytes, 298);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedLoadStartMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 299);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedAdCode() {
        byte[] bytes = {};
        decodeBytes(bytes, 300);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedLoadedLogPrefix() {
        byte[] bytes = {};
        decodeBytes(bytes, 301);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String adLoadedMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 302);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String settingsShowMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 303);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String settingsHideMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 304);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String settingsDismissMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 305);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String settingsCloseClickMessage() {
        byte[] bytes = {};
        decodeBytes(bytes, 306);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String chargeNativeAdPosition() {
        byte[] bytes = {};
        decodeBytes(bytes, 307);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String lockConfigName() {
        byte[] bytes = {};
        decodeBytes(bytes, 308);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String lockConfigGroup() {
        byte[] bytes = {};
        decodeBytes(bytes, 309);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeT3() {
        byte[] bytes = {};
        decodeBytes(bytes, 310);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeA3() {
        byte[] bytes = {};
        decodeBytes(bytes, 311);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeS3() {
        byte[] bytes = {};
        decodeBytes(bytes, 312);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedEventKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 313);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedStartKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 314);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedStartFirstDayKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 315);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedStartOtherDayKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 316);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedErrorKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 317);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedPageKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 318);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedRefreshKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 319);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedRefreshSuccessKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 320);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedRepeatLockKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 321);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedRefreshSuccessFirstDayKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 322);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedRefreshSuccessOtherDayKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 323);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedTabKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 324);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedTabFirstDayKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 325);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String feedTabOtherDayKey() {
        byte[] bytes = {};
        decodeBytes(bytes, 326);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeE3() {
        byte[] bytes = {};
        decodeBytes(bytes, 327);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeD3() {
        byte[] bytes = {};
        decodeBytes(bytes, 328);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String d4() {
        byte[] bytes = {};
        decodeBytes(bytes, 329);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String getErrorEvent() {
        byte[] bytes = {};
        decodeBytes(bytes, 330);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String prepare() {
        byte[] bytes = {};
        decodeBytes(bytes, 331);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String decodeLabel() {
        byte[] bytes = {};
        decodeBytes(bytes, 332);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String loadFailedRetry() {
        byte[] bytes = {};
        decodeBytes(bytes, 333);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String dbaBlockedText() {
        byte[] bytes = {};
        decodeBytes(bytes, 334);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String dnBlockedText() {
        byte[] bytes = {};
        decodeBytes(bytes, 335);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String regionBlockedText() {
        byte[] bytes = {};
        decodeBytes(bytes, 336);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // Named accessors called as EncodedStrings.x().

    public static final String logTag() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 337);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String configLogPrefix() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 338);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String usedItemLog() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 339);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String skippedLog() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 340);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String sessionActiveLog() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 341);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String triggerTooFrequentLog() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 342);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String triggerStartLog() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 343);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String triggerResultLog() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 344);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String batSceneName() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 345);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String batLastShowKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 346);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String batShowCountKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 347);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String batPendingKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 348);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String batPendingCountKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 349);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String pcPendingCountKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 350);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String pcLastShowKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 351);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String pcSceneName() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 352);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String pcShowCountKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 353);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String batIntervalLabel() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 354);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String pcIntervalLabel() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 355);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String resultShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 356);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String resultAdShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 357);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String resultAdClickEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 358);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String resultDestroyEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 359);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPacketEnterEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 360);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPacketLogTag() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 361);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPacketFlowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 362);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String gameProviderInit() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 363);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String gameAdCreateEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 364);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String gameAdClickEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 365);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String gameAdShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 366);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String gameAdCloseEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 367);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String unlockDialogInit() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 368);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPackPlusAdClickMessage() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 369);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPackPlusAdShowMessage() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 370);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String imageAdLogLabel() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 371);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPackPlusProviderInit() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 372);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPackPlusAdName() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 373);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPackPlusShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 374);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPackPlusClickEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 375);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String redPackPlusCloseEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 376);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String show_cleaning() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 377);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String enter_cleaning() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 378);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String chargeScreenShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 379);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String feedLoadErrorMessage() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 380);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String newsFeedShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 381);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String closeNewsClickEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 382);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String settingsDismissEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 383);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String settingsOpenEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 384);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String settingsCloseEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 385);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String defaultConfigWarning() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 386);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String lkCountKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 387);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String ulkCountKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 388);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String hkCountKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 389);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String mmKey() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 390);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesAfterTag() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 391);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesAfterShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 392);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesAfterAdPosition() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 393);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesAfterAdResultLabel() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 394);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesAfterAdShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 395);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesAfterAdClickEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 396);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesAfterCloseEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 397);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesCurrentTag() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 398);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesCurrentShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 399);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String scenesCurrentCloseEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 400);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final String summaryShowEvent() {
        byte[] bytes = {};
        instance.decodeBytes(bytes, 401);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
