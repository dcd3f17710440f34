package app.suffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.Deque;

/**
 * Parser for the encoded public suffix trie.
 */
public abstract class PublicSuffixParser {
  public static final Joiner joiner = Joiner.on("");

  /**
   * Reverses the characters: "moc" becomes "com".
   */
  public static CharSequence reverse2(CharSequence name) {
    return new StringBuilder(name).reverse();
  }

  /**
   * Parses the encoded trie into a map of suffix rules. The input is assumed to be well-formed.
   */
  public static ImmutableMap<CharSequence, PublicSuffixType> parseRules(CharSequence reader) {
    ImmutableMap.Builder<CharSequence, PublicSuffixType> builder = ImmutableMap.builder();

    final int length = reader.length();
    for (int parsed = 0; parsed < length;) {
      // Each pass starts a fresh stack, parses one top-level node with its children, and advances
      // by the characters consumed.
      int limit = parseRule(Queues.newArrayDeque(), reader, parsed, builder);
      parsed += limit;
    }

    return builder.buildOrThrow();
  }


  /**
   * Reads one label up to a control character and pushes it reversed. Joining the stack from the
   * newest entry gives the rule, e.g. ".elpmaxe" over "moc" yields "example.com".
   */
  public static int parseRule(
          final Deque<CharSequence> stack,
          CharSequence xs,
          final int start,
          final ImmutableMap.Builder<CharSequence, PublicSuffixType> rules) {
    final int length = xs.length();
    int index = start;
    char lookahead = 0;

    // Accumulate the next domain label up to a control character.
    for (; index < length; ++index) {
      lookahead = xs.charAt(index);
      if (lookahead == '&'
          || lookahead == '?'
          || lookahead == '!'
          || lookahead == ':'
          || lookahead == ',') {
        break;
      }
    }
    stack.push(reverse2(xs.subSequence(start, index)));

    // Flush the stack to build a rule.
    if (lookahead == '!' || lookahead == '?' || lookahead == ':' || lookahead == ',') {
      String rule = joiner.join(stack);
      if (rule.length() > 0) {
        rules.put(rule, PublicSuffixType.fromCode(lookahead));
      }
    }

    index++; // skip the lookahead
    // '?' and ',' end a node with no children. Other control characters read children until one
    // ends with '?' or ','.
    if (lookahead != '?'
        && lookahead != ',') {
      // Got a concatenation where we expect a fork. Recur!
      while (index < length) {
        index += parseRule(stack, xs, index, rules);
        // Relies on well-formed input. A child list reaching the end of the text without its
        // terminator indexes past the end.
        if (xs.charAt(index) == '?'
            || xs.charAt(index) == ',') {
          index++; // skip the lookahead
          break;
        }
      }
    }

    // The stack is popped so the caller's stack is unchanged on return.
    stack.pop();
    // We return the number of characters consumed from the starting
    // position.
    return index - start;
  }
}
