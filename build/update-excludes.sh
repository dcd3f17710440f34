#!/usr/bin/env bash
# Regenerates the compiler excludes in pom.xml (between EXCLUDES-BEGIN/END): the largest set of the
# sources that compile together. Run from the project root after `mvn -B -q -ntp generate-sources`.
#  1. kotlinc compiles the Kotlin sources (it reads the Java sources), as the build does;
#  2. javac compiles every Java file with no source path, against the AAR jars and the Maven class path;
#     the files with errors are dropped and the rest compiled again, until none has errors;
#  3. the dropped files (plus build/twins.txt: the files whose twin is built) become
#     exclude patterns; a folder is folded into dir/** only when every file below it is dropped.
set -uo pipefail
mvn -B -q -ntp dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
CP="$(ls target/aar/*/classes.jar target/aar/*/libs/*.jar 2>/dev/null | paste -sd:):$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)"
W=$(mktemp -d); trap 'rm -rf $W' EXIT
J=~/.m2/repository/org/jetbrains
KC="$J/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar:$J/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$J/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar:$(ls $J/kotlin/kotlin-reflect/*/*.jar | head -1):$(ls $J/kotlin/kotlin-daemon-embeddable/2.2.21/*.jar):$(ls ~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar | tail -1):$(ls $J/annotations/13.0/*.jar)"
java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d $W/kt -cp "$CP" -no-stdlib -no-reflect -jvm-target 17 \
  -nowarn $(find src/main/java stubs -name '*.kt') src/main/java stubs target/generated-sources/r >$W/kt.log 2>&1 \
  && CP="$W/kt:$CP" || echo "kotlinc failed: $W/kt.log" >&2
find src/main/java stubs target/generated-sources/r -name '*.java' | sort | grep -vxEf build/twins.txt > $W/cur
grep -xEf build/twins.txt <(find src/main/java -name '*.java') > $W/excl
while :; do
  rm -rf $W/out
  javac -J-Xmx6g -nowarn -proc:none -implicit:none -sourcepath "" -encoding UTF-8 -Xmaxerrs 1000000 \
    -d $W/out -cp "$CP" @$W/cur 2>&1 | grep -oE '^[^ :]+\.java:[0-9]+: error' | cut -d: -f1 | sort -u > $W/bad
  [ -s $W/bad ] || break
  cat $W/bad >> $W/excl; grep -vxFf $W/bad $W/cur > $W/next; mv $W/next $W/cur
done
echo "compiled $(grep -vc generated-sources $W/cur), excluded $(sort -u $W/excl | wc -l)" >&2
python3 - $W/excl <<'PY'
import sys, os, re
from collections import defaultdict
roots = ['src/main/java/', 'stubs/', 'target/generated-sources/r/']
rel = lambda f: next(f[len(r):] for r in roots if f.startswith(r))
excl = {rel(l.strip()) for l in open(sys.argv[1]) if l.strip()}
below = defaultdict(set)
for r in roots:
    for dp, _, fn in os.walk(r):
        for f in fn:
            if f.endswith('.java'):
                p = rel(os.path.join(dp, f)); parts = p.split('/')
                for i in range(1, len(parts)): below['/'.join(parts[:i])].add(p)
out, covered = [], []
for d in sorted(below, key=lambda d: (d.count('/'), d)):
    if not any(d.startswith(c + '/') for c in covered) and below[d] <= excl:
        covered.append(d); out.append(d + '/**')
out += [f for f in excl if not any(f.startswith(c + '/') for c in covered)]
ind = ' ' * 14
block = '<!-- EXCLUDES-BEGIN -->\n' + ''.join(f'{ind}<exclude>{p}</exclude>\n' for p in sorted(out)) + ind + '<!-- EXCLUDES-END -->'
pom = open('pom.xml').read()
open('pom.xml', 'w').write(re.sub(r'<!-- EXCLUDES-BEGIN -->.*?<!-- EXCLUDES-END -->', lambda m: block, pom, flags=re.S))
PY
