/*
 * Writes one tab's saved state to a file and reads it back: lastShownTime, a byte buffer with its
 * revision, position, url, savedAt and isSecure. Files are named tab<id> when plain or
 * cryptonito<id> when written through a cipher from CipherProvider, and parseFileName turns such a
 * name back into the id and the encryption flag. writeToStream and readFromStream must keep the
 * same field order. The reader accepts files that end before url, revision or savedAt/isSecure by
 * catching EOFException for each. Plain data is memory-mapped from the file channel, while
 * encrypted data is read fully into a direct buffer.
 */
package app.tab;

import android.util.Pair;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

import app.security.CipherProvider;

import app.util2.IoUtils;

public class TabState {
   public int position = -1;
   public long lastShownTime = -1L;
   public String url;
   public boolean isSecure;
   public boolean encrypted;
   public StateBuffer buffer;
   public long savedAt;

   /**
    * A failed delete has no effect beyond the discarded toString call.
    */
   public static void deleteTab(File directory, int id, boolean encrypted) {
      File tabFile = getTabFile(directory, id, encrypted);
      if (tabFile.exists() && !tabFile.delete()) {
         tabFile.toString();
      }

   }

   public static TabState readFromStream(FileInputStream stream, boolean encrypted) throws IOException {
      DataInputStream input = null;
      if (encrypted) {
         // If createCipher returns null, the raw stream is read directly, but the encrypted
         // branches below still apply.
         Cipher cipher = CipherProvider.getInstance().createCipher(2);
         if (cipher != null) {
            input = new DataInputStream(new CipherInputStream(stream, cipher));
         }
      }

      if (input == null) {
         input = new DataInputStream(stream);
      }

      try {
         // writeToStream puts a zero long at the start of encrypted files; any other value makes
         // the file be rejected with null.
         if (encrypted && input.readLong() != 0L) {
            return null;
         }

         TabState state = new TabState();
         state.lastShownTime = input.readLong();
         int length = input.readInt();
         // A cipher stream cannot be mapped, so the bytes are copied into a direct buffer, whose
         // position is left at its end; writeToStream rewinds before use.
         if (encrypted) {
            byte[] bytes = new byte[length];
            input.readFully(bytes);
            ByteBuffer data = ByteBuffer.allocateDirect(length);
            state.buffer = new StateBuffer(data);
            state.buffer.getData().put(bytes);
         } else {
            // The mapping starts at the channel's current position, which is right after the
            // header because DataInputStream does not buffer; skip then moves past the mapped
            // bytes so position is read next.
            FileChannel channel = stream.getChannel();
            long size = (long)length;
            state.buffer = new StateBuffer(channel.map(FileChannel.MapMode.READ_ONLY, channel.position(), size));
            stream.skip(size);
         }

         state.position = input.readInt();

         try {
            state.url = input.readUTF();
            // writeToStream stores a null url as an empty string, so an empty string is turned
            // back into null here.
            if ("".equals(state.url)) {
               state.url = null;
            }
         } catch (EOFException e) {
            // the url field may be absent
         }

         try {
            // A missing revision defaults to 0.
            state.buffer.setRevision(input.readInt());
         } catch (EOFException e) {
            state.buffer.setRevision(0);
            state.buffer.getRevision();
         }

         // If savedAt is read but isSecure hits end of file, savedAt keeps the value read and
         // isSecure stays false.
         try {
            state.savedAt = input.readLong();
            state.isSecure = input.readBoolean();
         } catch (EOFException e) {
            // the savedAt and isSecure fields may be absent
         }

         state.encrypted = encrypted;
         return state;
      } finally {
         input.close();
      }
   }

   /**
    * Returns (id, true) for cryptonito followed by a number, (id, false) for tab followed by a
    * number, and null for any other name or a non-numeric suffix. Example: "cryptonito12" gives
    * (12, true), "tab7" gives (7, false) and "tabx" gives null. The encrypted prefix is tested
    * first.
    */
   public static Pair parseFileName(String fileName) {
      int id;
      Pair result;
      label36: {
         try {
            if (!fileName.startsWith("cryptonito")) {
               break label36;
            }

            id = Integer.parseInt(fileName.substring("cryptonito".length()));
            result = Pair.create(id, true);
         } catch (NumberFormatException e) {
            return null;
         }

         return result;
      }

      label30: {
         try {
            if (!fileName.startsWith("tab")) {
               break label30;
            }

            id = Integer.parseInt(fileName.substring("tab".length()));
            result = Pair.create(id, false);
         } catch (NumberFormatException e) {
            return null;
         }

         return result;
      }

      return null;
   }

   /**
    * When both files exist, the plain one is used; the encrypted name is tried only if the plain
    * one is missing. Returns null when neither exists or reading fails.
    */
   public static TabState loadTab(File directory, int id) {
      File tabFile = getTabFile(directory, id, false);
      boolean exists = tabFile.exists();
      boolean encrypted = false;
      if (!exists) {
         tabFile = getTabFile(directory, id, true);
         encrypted = true;
      }

      return !tabFile.exists() ? null : readTabFile(tabFile, encrypted);
   }

   /**
    * Any open or read failure yields null instead of an exception, and the stream is closed on
    * every path.
    */
   public static TabState readTabFile(File file, boolean encrypted) {
      FileInputStream stream = null;

      try {
         stream = new FileInputStream(file);
         return readFromStream(stream, encrypted);
      } catch (FileNotFoundException e) {
         Objects.toString(file);
         return null;
      } catch (IOException e) {
         return null;
      } finally {
         IoUtils.closeQuietly(stream);
      }
   }

   /**
    * Does nothing when state or its buffer is null, or when encrypting with no cipher available.
    * Write order is: [zero long if encrypted], lastShownTime, length, data, position, url, revision,
    * savedAt, isSecure.
    */
   public static void writeToStream(FileOutputStream stream, TabState state, boolean encrypted) throws IOException {
      if (state != null && state.buffer != null) {
         DataOutputStream output;
         if (encrypted) {
            Cipher cipher = CipherProvider.getInstance().createCipher(1);
            if (cipher == null) {
               return;
            }

            output = new DataOutputStream(new CipherOutputStream(stream, cipher));
         } else {
            output = new DataOutputStream(stream);
         }

         try {
            if (encrypted) {
               output.writeLong(0L);
            }

            output.writeLong(state.lastShownTime);
            ((Buffer)state.buffer.getData()).rewind();
            // The rewind before this makes remaining equal the full data length, so the count
            // written here matches the bytes written next and the length readFromStream reads.
            output.writeInt(state.buffer.getData().remaining());
            if (encrypted) {
               byte[] bytes = new byte[state.buffer.getData().remaining()];
               state.buffer.getData().get(bytes);
               output.write(bytes);
            } else {
               // Plain data goes straight through the file channel; the byte order stays right
               // because DataOutputStream does not buffer, so the header bytes have already
               // reached the file.
               stream.getChannel().write(state.buffer.getData());
            }

            output.writeInt(state.position);
            String url = state.url;
            // A null url is written as an empty string, which readFromStream maps back to null.
            output.writeUTF(url == null ? "" : url);
            output.writeInt(state.buffer.getRevision());
            output.writeLong(state.savedAt);
            output.writeBoolean(state.isSecure);
         } finally {
            IoUtils.closeQuietly(output);
         }
      }
   }

   public static File getTabFile(File directory, int id, boolean encrypted) {
      return new File(directory, getTabFileName(id, encrypted));
   }

   /**
    * Example: id 5 gives tab5 when plain or cryptonito5 when encrypted; parseFileName reverses
    * this.
    */
   public static String getTabFileName(int id, boolean encrypted) {
      StringBuilder builder = new StringBuilder();
      String prefix;
      if (encrypted) {
         prefix = "cryptonito";
      } else {
         prefix = "tab";
      }

      builder.append(prefix);
      builder.append(id);
      return builder.toString();
   }

   public boolean isEncrypted() {
      return this.encrypted;
   }

   /**
    * Pairs the tab's raw state bytes with a revision number that the file stores after the url.
    */
   public static class StateBuffer {
      public final ByteBuffer data;
      public int revision;

      public StateBuffer(ByteBuffer data) {
         this.data = data;
      }

      public ByteBuffer getData() {
         return this.data;
      }

      public int getRevision() {
         return this.revision;
      }

      public void setRevision(int revision) {
         this.revision = revision;
      }
   }
}
