#!/usr/bin/env bash
# Compiles the Kotlin files listed in build/kotlin-files (the ones that compile with their
# neighbours) into <target>/classes before javac runs; the Java sources are read for reference.
# Usage: build/kotlin.sh <target> <compile class path>
set -euo pipefail
target=$1
classpath=$2
files=()
while IFS= read -r f; do [ -n "$f" ] && files+=("$f"); done < build/kotlin-files
[ ${#files[@]} -eq 0 ] && exit 0
java -cp "$target/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:warn -cp "$classpath" -d "$target/classes" \
  -Xjava-source-roots=src/main/java,$target/generated-sources/r,$target/generated-sources/proto,stubs/src/main/java \
  "${files[@]}"
