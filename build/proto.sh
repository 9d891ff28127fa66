#!/usr/bin/env bash
# Generates the Java classes of src/main/proto/*.proto with protoc 3.6.1 (the version whose output
# the checked-in messages of com/telrevan/live/proto are) and keeps only the classes that the source
# tree does not already hold: the checked-in messages stay as they are and are not built twice.
# Usage: build/proto.sh <maven local repository> <output folder>
# The protoc executables come from the pom's protoc dependencies (both classifiers are resolved, so
# the build runs on x86_64 and on aarch64 alike); this script picks the one for this machine.
set -euo pipefail
repo=$1
out=$2
cd "$(dirname "$0")/.."

case "$(uname -m)" in
  x86_64|amd64) arch=x86_64 ;;
  aarch64|arm64) arch=aarch_64 ;;
  *) echo "proto.sh: no protoc 3.6.1 for $(uname -m)" >&2; exit 1 ;;
esac
exe="$repo/com/google/protobuf/protoc/3.6.1/protoc-3.6.1-linux-$arch.exe"
if [ ! -f "$exe" ]; then
  echo "proto.sh: $exe is missing (it comes from the pom's protoc dependency)" >&2
  exit 1
fi
protoc="${TMPDIR:-/tmp}/protoc-3.6.1-$arch-$$"
cp "$exe" "$protoc"
chmod +x "$protoc"
trap 'rm -f "$protoc"' EXIT

rm -rf "$out"
mkdir -p "$out"
"$protoc" -I src/main/proto --java_out="$out" src/main/proto/*.proto

# A class that is checked in (src/main/java, or stubs/) is the one that is built.
kept=0
dropped=0
while IFS= read -r f; do
  rel=${f#"$out"/}
  if [ -f "src/main/java/$rel" ] || [ -f "stubs/src/main/java/$rel" ]; then
    rm "$f"
    dropped=$((dropped + 1))
  else
    kept=$((kept + 1))
  fi
done < <(find "$out" -name '*.java')
echo "proto.sh: $kept generated classes kept, $dropped already in the tree"
