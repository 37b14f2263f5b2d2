#!/usr/bin/env bash
# Serialises Maven runs in this work tree (several people compile here at once):
#   build/check.sh                 -> mvn -o compile (Kotlin, then javac), errors only
#   build/check.sh java            -> aapt + plain javac of all Java sources (shows javac errors even
#                                     while Kotlin files still fail); Kotlin-only classes show as missing
#   build/check.sh test -Dtest=X   -> mvn -o test ...
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
filter() { grep -vE 'sun.misc.Unsafe|WARNING: (A terminally|Please consider|sun.misc|Use --enable|Restricted)'; }
if [ "${1:-}" = java ]; then
  exec 9>/tmp/exam-app-mvn.lock; flock 9
  mvn -o -B -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile 2>&1 | filter
  find src/main/java stubs -name '*.java' 2>/dev/null | grep -vE '/databinding/|MainActivity_ViewBinding|CameraActivity_ViewBinding|material/internal/w_2|/tabanimation/|LoggerSupport' > target/j-sources.txt
  rm -rf target/j-check; mkdir -p target/j-check
  $JAVA_HOME/bin/javac -Xmaxerrs 100000 -nowarn -proc:none -encoding UTF-8 -d target/j-check \
    -cp "target/classes:$(cat target/cp.txt)" @target/j-sources.txt 2>&1 | grep -E '^(src|stubs)/.*error:|^ +(symbol|location):|^[0-9]+ errors?'
  exit 0
fi
flock /tmp/exam-app-mvn.lock mvn -o -B -q "${@:-compile}" 2>&1 | filter
