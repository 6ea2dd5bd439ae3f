#!/usr/bin/env bash
# Builds the IvBaby SDK stand-in libraries (see ivbabyvideo.c, empty.c) into OUT_DIR for -Djava.library.path.
# Usage: build.sh OUT_DIR [JDK_HOME]; the JDK defaults to the one holding javac.
set -euo pipefail
src="$(cd "$(dirname "$0")" && pwd)"
out="$1"
jdk="${2:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
mkdir -p "$out"
flags=(-shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux")
for name in gnustl_shared ivbabysdk awplayer; do
  gcc "${flags[@]}" -o "$out/lib$name.so" "$src/empty.c"
done
gcc "${flags[@]}" -pthread -o "$out/libIvBabyVideo.so" "$src/ivbabyvideo.c"
