package backend;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The work mailboxes: employeeAction.bindEmployeeMail checks the address and password the app
 * sends (DESede-encrypted as "address#password", the app's DesCipher) against the mailbox and marks
 * the user's mail bound (c_employee_maill_bind); a wrong password is refused.
 */
public class Mail {
    /** Mailbox passwords by address, as the mail administrator set them up. */
    static final Map<String, String> boxes = new ConcurrentHashMap<>();

    /** Opens a work mailbox (what the mail administrator does). */
    public static void createMailbox(String address, String password) {
        boxes.put(address, password);
    }

    static void register() {
        Backend.router.put("employeeAction.bindEmployeeMail", r -> {
            JSONObject u = Users.byNo(r.any("c_user_no"));
            if (u == null) {
                return Backend.fail("10004", "no such user");
            }
            String plain;
            try {
                plain = decrypt(r.any("bind_mail_str"));
            } catch (Exception e) {
                return Backend.fail("10050", "the mailbox data can't be read");
            }
            int hash = plain.lastIndexOf('#');
            String address = hash < 0 ? plain : plain.substring(0, hash);
            String password = hash < 0 ? "" : plain.substring(hash + 1);
            if (!password.equals(boxes.get(address))) {
                return Backend.fail("10051", "wrong mailbox address or password");
            }
            u.put("c_employee_maill_bind", "1");
            return Backend.ok("");
        });
    }

    /** The app's DesCipher in reverse: DESede/CBC/PKCS5Padding, its key and IV, Base64 with spaces. */
    static String decrypt(String text) throws Exception {
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec("REPLACE_WITH_24_BYTE_SECRET_KEY".getBytes())),
                new IvParameterSpec("01234567".getBytes()));
        return new String(c.doFinal(java.util.Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
