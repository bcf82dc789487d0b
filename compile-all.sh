#!/bin/sh
# Compiles every source, the ones the build still leaves out too, and prints the number of compile
# errors per file (Kotlin first, then Java against the Kotlin classes). Full output: target/all/*.log
# One run at a time (flock on target/.compile-all.lock); LOG_DIR=dir also keeps a copy of the logs there.
set -e
cd "$(dirname "$0")"
mkdir -p target
exec 9>target/.compile-all.lock
flock 9
[ -s target/cp-main.txt ] && [ -d target/kotlinc ] || \
  mvn -q generate-sources dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp-main.txt
sh prebuild.sh
CP="target/classes:$(cat target/cp-main.txt)"
rm -rf target/all; mkdir -p target/all/kotlin target/all/java
find src/main/java -name '*.kt' > target/all/kt.txt
find src/main/java stubs/java target/generated-sources/r -name '*.java' ! -path 'src/main/java/com/pellelor/aestheticwidgets/R.java' > target/all/java.txt
kotlinc() { java -cp 'target/kotlinc/*' org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect \
  -jvm-target 17 -cp "$CP" -d target/all/kotlin -Xjava-source-roots=src/main/java,stubs/java,target/generated-sources/r "$@"; }
kotlinc $(cat target/all/kt.txt) > target/all/kotlin.log 2>&1 || {
  # a Kotlin error yields no classes at all: compile the .kt files without errors again, for javac
  OK=$(grep -vxFf "$(grep -oE '^[^ :]+\.kt' target/all/kotlin.log | sort -u > target/all/kt-bad.txt; echo target/all/kt-bad.txt)" target/all/kt.txt || true)
  [ -z "$OK" ] || kotlinc $OK > target/all/kotlin-ok.log 2>&1 || true; }
javac -encoding UTF-8 -nowarn -proc:none -Xmaxerrs 100000 -d target/all/java -cp "target/all/kotlin:$CP" \
  @target/all/java.txt > target/all/java.log 2>&1 || true
grep -hoE '^[^ :]+\.(kt|java):[0-9]+(:[0-9]+)?: error' target/all/kotlin.log target/all/java.log \
  | sed -E 's/:[0-9]+(:[0-9]+)?: error$//' | sort | uniq -c | sort -rn > target/all/errors.txt || true
[ -z "$LOG_DIR" ] || { mkdir -p "$LOG_DIR"; cp target/all/*.log target/all/errors.txt "$LOG_DIR"/; }
cat target/all/errors.txt
echo "files with errors: $(wc -l < target/all/errors.txt), errors: $(awk '{s+=$1} END {print s+0}' target/all/errors.txt)"
