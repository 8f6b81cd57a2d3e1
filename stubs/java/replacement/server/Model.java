// Replacement for the app's backend (used in tests and by the start command): the in-memory records.
// Editable profile fields live in plain maps keyed by their wire names, so PATCH can apply an updater as sent.
package replacement.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Model {
    private Model() {}

    /** A host account (the person); its dating account, premium time and verified company hang off it. */
    static final class Person {
        final String id, provider, accountName;
        final long createdAt;
        long loginAt;
        final Map<String, Object> f = new LinkedHashMap<>();   // username, bio, gender, ..., push_token
        String email, companyId, reviewStatus = "inreview";
        long vipUntil, freeVipNextAt;
        final Set<String> usedCoupons = new HashSet<>();
        final Set<String> blocked = new HashSet<>();           // host-level blocks (person ids)
        Dater dater;

        Person(String id, String provider, String accountName, long now) {
            this.id = id; this.provider = provider; this.accountName = accountName;
            this.createdAt = now; this.loginAt = now;
            f.put("username", accountName);
        }
    }

    /** A dating account. */
    static final class Dater {
        final String id, appId, job, gender;
        final Person person;
        final long createdAt;
        long loginedAt, batchExpiresAt;
        String companyId;
        final Map<String, Object> f = new LinkedHashMap<>();   // name, birthday, medias, latitude, age_min, ...
        final Map<String, Feel> feels = new HashMap<>();       // my swipes, by dater id
        final Set<String> blocked = new HashSet<>();           // dater ids I blocked

        Dater(String id, Person person, String appId, String job, String gender, long now) {
            this.id = id; this.person = person; this.appId = appId; this.job = job; this.gender = gender;
            this.createdAt = now; this.loginedAt = now;
        }
    }

    static final class Feel {
        final String key; final int type; final long at;
        Feel(String key, int type, long at) { this.key = key; this.type = type; this.at = at; }
    }

    static final class Chat {
        final String id; final Dater a, b; final long matchedAt;
        long updatedAt;
        boolean deleted;
        final Map<String, Long> readAt = new HashMap<>();
        final List<Msg> msgs = new ArrayList<>();

        Chat(String id, Dater a, Dater b, long at) { this.id = id; this.a = a; this.b = b; this.matchedAt = at; this.updatedAt = at; }
        boolean has(Dater d) { return a == d || b == d; }
        Dater other(Dater d) { return a == d ? b : a; }
    }

    static final class Msg {
        final String id; final Chat chat; final Dater sender; final int type;
        final String text, questionId; final List<String> medias; final Msg reply; final long createdAt;
        boolean unsent;
        final Set<String> deletedFor = new HashSet<>();
        final Map<String, String> answers = new LinkedHashMap<>();   // dater id -> "1" | "2"

        Msg(String id, Chat chat, Dater sender, int type, String text, List<String> medias, String questionId, Msg reply, long at) {
            this.id = id; this.chat = chat; this.sender = sender; this.type = type; this.text = text;
            this.medias = medias; this.questionId = questionId; this.reply = reply; this.createdAt = at;
        }
    }

    /** An email code waiting to be checked. */
    static final class Pending {
        final String email, code, companyId; final Person person; final long sentAt, expiresAt;
        int attempts;
        Pending(String email, String code, String companyId, Person person, long sentAt, long expiresAt) {
            this.email = email; this.code = code; this.companyId = companyId; this.person = person;
            this.sentAt = sentAt; this.expiresAt = expiresAt;
        }
    }

    static final class Upload {
        final byte[] bytes; final String type;
        Upload(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    static final class Receipt {
        final String productId; String usedBy;
        Receipt(String productId) { this.productId = productId; }
    }
}
